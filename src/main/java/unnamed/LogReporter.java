package unnamed;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads log reports to a URL.
 */
public class LogReporter {
    public final String url;
    public final OkHttpClient client = new OkHttpClient();

    public LogReporter(String url) {
        this.url = url;
    }

    /** The text of dirPath/fileName, or "" when it cannot be read. */
    public static String readLog(String dirPath, String fileName) {
        try {
            return new String(Files.readAllBytes(new File(dirPath, fileName).toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** Posts the JSON payload; true when the server accepted it. */
    public boolean report(String jsonPayload) {
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), jsonPayload)).build();
        try (Response response = client.newCall(request).execute()) {
            return response.isSuccessful();
        } catch (Exception e) {
            return false;
        }
    }
}
