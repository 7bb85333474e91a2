/*
 * Holds one init session: a random UUID as its id, the game id, the configuration, a
 * ConditionVariable for waiting callers and a start time.
 */
package unnamed;

import android.os.ConditionVariable;

import com.unity3d.services.core.configuration.Configuration;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class InitSession implements SessionSource {
  public final ConditionVariable lock;
  public InitCallback callback;
  public final Configuration configuration;
  public final String gameId;
  public final String sessionId;
  public long startTime;

  public InitSession(final Configuration config, String gameId) {
    // A null game id is stored as an empty string.
    if (gameId == null) {
      gameId = "";
    }

    this.gameId = gameId;
    this.configuration = config;
    this.lock = new ConditionVariable();
    this.sessionId = UUID.randomUUID().toString();
  }

  @Override
  public final String getSessionId() {
    return sessionId;
  }

  /**
   * startTime must hold a System.nanoTime() reading. For example, 2,500,000 ns elapsed gives 2 ms,
   * because toMillis truncates.
   */
  public final long elapsedMillis() {
    long now = System.nanoTime();
    long nanos = now - startTime;
    return TimeUnit.NANOSECONDS.toMillis(nanos);
  }
}
