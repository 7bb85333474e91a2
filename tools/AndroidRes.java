// Android resource + AAR step for a Maven build (run as `java tools/AndroidRes.java key=value ...`, JDK 17).
// Inputs : target/aars/*.aar, target/aars-test/*.aar (copied there by maven-dependency-plugin),
//          src/main/AndroidManifest.xml, src/main/res, Debian's aapt2 + framework-res.apk (API 29),
//          the android-all jar (API 35, only its android.R constants are read).
// Outputs: target/classes            <- classes.jar (+ libs/*.jar) of every AAR, and all R classes
//          target/test-classes       <- classes of the test AARs, com/android/tools/test_config.properties
//          target/android/resources.ap_, target/android/AndroidManifest.xml (merged), target/android/R.txt
//          target/generated-sources/r (R.java sources, for reading)
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.*;
import javax.xml.transform.stream.*;
import org.w3c.dom.*;

/**
 * build runs the numbered steps in a fixed order, and each step reads files that an earlier step
 * wrote. unpack and mergeManifest supply the Lib records. The stub apks must exist before the
 * link, and R.txt must exist before the library R classes are written. The static opt and aapt2
 * fields are set at the start of build, before any helper that reads them runs.
 */
public class AndroidRes {
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final String TOOLS_NS = "http://schemas.android.com/tools";
  static final Path BASE = Paths.get("").toAbsolutePath();
  static final Path TARGET = BASE.resolve("target"), WORK = TARGET.resolve("android");
  /**
   * Holds the key=value arguments. The keys read are aapt2, framework, androidAll and
   * extraPackages. A missing framework or androidAll gives Paths.get(null) and a
   * NullPointerException, which main does not catch.
   */
  static Map<String, String> opt = new HashMap<>();
  static String aapt2 = "aapt2";

  public static void main(String[] args) throws Exception {
    // Only an IllegalStateException becomes a one-line message and exit status 1. run, capture and
    // compileR throw that type. Any other exception leaves main with its stack trace.
    try {
      build(args);
    } catch (IllegalStateException e) {
      System.err.println("[AndroidRes] " + e.getMessage());
      System.exit(1);
    }
  }

  // 0. target/sources: links to every source of src/main/java and stubs/, the one source root both compilers read
  static void mirrorSources() throws IOException {
    Path out = TARGET.resolve("sources");
    // The mirror is rebuilt from scratch each run, so links to deleted sources do not linger.
    deleteTree(out);
    for (String root : List.of("src/main/java", "stubs")) {
      Path r = BASE.resolve(root);
      if (!Files.isDirectory(r)) continue;
      try (Stream<Path> files = Files.walk(r)) {
        for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
          Path link = out.resolve(root).resolve(r.relativize(f));
          Files.createDirectories(link.getParent());
          Files.createSymbolicLink(link, f);
        }
      }
    }
  }

  static void build(String[] args) throws Exception {
    // Each argument is split at its first '=', so a value may itself contain '='. An argument
    // without '=' makes substring(0, -1) throw. A repeated key keeps its last value.
    for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
    aapt2 = opt.getOrDefault("aapt2", aapt2);
    long t0 = System.currentTimeMillis();
    Path classes = TARGET.resolve("classes"), testClasses = TARGET.resolve("test-classes");
    Files.createDirectories(WORK.resolve("flat"));
    mirrorSources();

    // 1. unpack AARs; their classes go into the output dirs that kotlinc, javac and surefire all see
    List<Lib> libs = new ArrayList<>();
    // Only the main AARs become Libs. Test AARs add only classes, so their res and manifests are
    // neither linked nor merged.
    for (Path aar : list(TARGET.resolve("aars"), ".aar")) libs.add(unpack(aar, classes));
    for (Path aar : list(TARGET.resolve("aars-test"), ".aar")) unpack(aar, testClasses);

    // 2. compile each library's res (after expanding <macro>, which this aapt2 does not know)
    List<String> link = new ArrayList<>(List.of(aapt2, "link"));
    for (Lib l : libs) {
      if (!l.hasRes()) continue;
      Path flat = WORK.resolve("flat/" + l.name + ".zip");
      // A library's res is recompiled when its flat zip is missing or is older than the AAR.
      if (!Files.exists(flat) || Files.getLastModifiedTime(flat).compareTo(Files.getLastModifiedTime(l.aar)) < 0) {
        expandMacros(l.dir.resolve("res"));
        run(aapt2, "compile", "--dir", l.dir.resolve("res").toString(), "-o", flat.toString());
      }
      // Each library is added as an overlay in the sorted order of AAR file names.
      link.addAll(List.of("-R", flat.toString()));
    }
    Path appRes = BASE.resolve("src/main/res"), appFlat = WORK.resolve("flat/app.zip");
    // The app's flat zip is deleted every run, so the app res is always recompiled.
    Files.deleteIfExists(appFlat);
    if (Files.isDirectory(appRes)) {
      run(aapt2, "compile", "--dir", appRes.toString(), "-o", appFlat.toString());
      link.addAll(List.of("-R", appFlat.toString()));   // last overlay wins: the app overrides libraries
    }

    // 3. API 30..35 public framework symbols that framework-res.apk (API 29) lacks, with their real ids
    List<Path> stubs = frameworkStubs(Paths.get(opt.get("framework")), Paths.get(opt.get("androidAll")));

    // 4. merged manifest (application components, permissions of the libraries; ${applicationId})
    Path manifest = WORK.resolve("AndroidManifest.xml");
    String pkg = mergeManifest(BASE.resolve("src/main/AndroidManifest.xml"), libs, manifest);

    // 5. link: resources apk for Robolectric, R.java for the app package(s), R.txt with all final ids
    Path rSrc = TARGET.resolve("generated-sources/r");
    deleteTree(rSrc);
    Files.createDirectories(rSrc);
    List<String> head = new ArrayList<>(List.of("-I", opt.get("framework")));
    for (Path s : stubs) head.addAll(List.of("-I", s.toString()));
    head.addAll(List.of("--manifest", manifest.toString(), "-o", WORK.resolve("resources.ap_").toString(),
        "--auto-add-overlay", "--java", rSrc.toString(), "--output-text-symbols", WORK.resolve("R.txt").toString()));
    String extra = opt.getOrDefault("extraPackages", "");
    if (!extra.isEmpty()) head.addAll(List.of("--extra-packages", extra));
    // Inserting at index 2 puts the -I includes, manifest and output options right after "aapt2
    // link" and ahead of every -R overlay collected above.
    link.addAll(2, head);
    run(link.toArray(new String[0]));

    // 6. one R per library package, holding the library's own symbols (its R.txt) with the final ids
    Map<String, String> finalIds = readRTxt(WORK.resolve("R.txt"));
    // Packages are colon-separated. An empty extraPackages splits to a single "", which no library
    // package equals.
    Set<String> appPkgs = new HashSet<>(Arrays.asList(extra.split(":")));
    appPkgs.add(pkg);
    Map<String, TreeMap<String, String>> libR = new TreeMap<>();
    for (Lib l : libs) {
      Path rt = l.dir.resolve("R.txt");
      // A library is skipped when it has no package, has no R.txt, or its package is one the link
      // above already wrote an R.java for, either the app package or an extra package.
      if (l.pkg == null || appPkgs.contains(l.pkg) || !Files.exists(rt)) continue;
      Map<String, String> own = readRTxt(rt);
      if (own.isEmpty()) continue;
      // AARs that share a package fill one map, and a later library's equal key overwrites the
      // earlier one.
      TreeMap<String, String> m = libR.computeIfAbsent(l.pkg, k -> new TreeMap<>());
      own.forEach((k, v) -> {
        if (!finalIds.containsKey(k)) System.out.println("[AndroidRes] warning: " + l.name + " R." + k + " not in the linked resources");
        // The library's symbol takes the id of the final link. For example, its "int attr foo
        // 0x7f010001" gets whatever id R.txt gives that key. The library's own value is kept only
        // when the linked resources lack the symbol.
        m.put(k, finalIds.getOrDefault(k, v));
      });
    }
    for (Map.Entry<String, TreeMap<String, String>> e : libR.entrySet()) writeR(rSrc, e.getKey(), e.getValue());
    // Every .java under rSrc is compiled, so this includes the R.java files aapt2 generated as
    // well as the ones written above.
    compileR(rSrc, classes);

    // 7. where Robolectric finds the resources (read by RobolectricTestRunner / DefaultManifestFactory)
    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    // The paths are absolute because WORK comes from the absolute BASE.
    Files.writeString(cfg, "android_merged_manifest=" + manifest + "\n"
        + "android_resource_apk=" + WORK.resolve("resources.ap_") + "\n"
        + "android_custom_package=" + pkg + "\n");
    System.out.printf("[AndroidRes] %d AARs, %d library R classes, package %s (+%s) in %d ms%n",
        libs.size(), libR.size(), pkg, extra, System.currentTimeMillis() - t0);
  }

  record Lib(String name, Path aar, Path dir, String pkg) {
    boolean hasRes() throws IOException {
      Path r = dir.resolve("res");
      // hasRes is true only when res holds at least one regular file, so an AAR with an empty res
      // folder is never compiled.
      if (!Files.isDirectory(r)) return false;
      try (Stream<Path> s = Files.walk(r)) { return s.anyMatch(Files::isRegularFile); }
    }
  }

  static Lib unpack(Path aar, Path classesOut) throws Exception {
    String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
    Path dir = WORK.resolve("aar/" + name);
    // The AAR is unpacked again only when its .done marker is missing or older than the AAR. The
    // marker is written last, so an interrupted unpack is redone.
    if (!Files.exists(dir.resolve(".done")) || Files.getLastModifiedTime(dir.resolve(".done")).compareTo(Files.getLastModifiedTime(aar)) < 0) {
      deleteTree(dir);
      unzip(Files.newInputStream(aar), dir, n -> true);
      Files.writeString(dir.resolve(".done"), "");
    }
    List<Path> jars = new ArrayList<>();
    if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
    jars.addAll(list(dir.resolve("libs"), ".jar"));
    // Every jar is extracted into the shared output folder with REPLACE_EXISTING. A class present
    // in two jars ends up as the copy from the later jar in sorted order. Jar manifests and
    // module-info classes are left out.
    for (Path j : jars)
      unzip(Files.newInputStream(j), classesOut, n -> !n.equals("META-INF/MANIFEST.MF") && !n.endsWith("module-info.class"));
    String pkg = null;
    Path m = dir.resolve("AndroidManifest.xml");
    if (Files.exists(m)) {
      // The package is taken by a text match of the first package="..." in the file, not by
      // parsing the XML.
      Matcher mm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(m));
      if (mm.find()) pkg = mm.group(1);
    }
    return new Lib(name, aar, dir, pkg);
  }

  // <macro name="x">value</macro> is an aapt2 (AGP 7+) compile-time text substitution of @macro/x
  static void expandMacros(Path res) throws IOException {
    // One map serves all files under res, so a macro defined in one file resolves references in
    // another. A redefined name keeps its last value.
    Map<String, String> macros = new HashMap<>();
    // The leading \s* removes a definition's indentation and line break along with it. DOTALL lets
    // a value span lines, and the lazy .*? stops at the first </macro>.
    Pattern def = Pattern.compile("\\s*<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
    List<Path> xmls;
    try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
    for (Path p : xmls) {
      String s = Files.readString(p);
      if (!s.contains("<macro")) continue;
      Matcher m = def.matcher(s);
      while (m.find()) macros.put(m.group(1), m.group(2));
      // Definitions are removed from the file so that aapt2 never meets a <macro> element.
      Files.writeString(p, def.matcher(s).replaceAll(""));
    }
    if (macros.isEmpty()) return;
    Pattern ref = Pattern.compile("@macro/([\\w.]+)");
    for (Path p : xmls) {
      String s = Files.readString(p);
      if (!s.contains("@macro/")) continue;
      // Up to 10 passes resolve macros whose values refer to other macros. For example, a =
      // "@macro/b" and b = "x" give "@macro/b" after pass one and "x" after pass two. An unknown
      // name is left in place, which keeps the loop going until the cap.
      for (int i = 0; i < 10 && s.contains("@macro/"); i++)
        s = ref.matcher(s).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
      Files.writeString(p, s);
    }
  }

  // A package named "android" (id 0x01) holding every public resource of android-all's android.R that
  // framework-res.apk (API 29) lacks (android:attr/lStar, android:color/system_*...), declared <public>
  // with its API 35 id. Passed as a second -I, aapt2 then links the libraries' res with the real ids.
  static List<Path> frameworkStubs(Path framework, Path androidAll) throws Exception {
    // The marker's first line is the pair of input paths, and its other lines are the stub apks
    // built from them. It is reused only when the paths match, so changed files at the same paths
    // are not noticed.
    Path marker = WORK.resolve("stub/.done");
    String key = framework + " " + androidAll;
    List<Path> out = new ArrayList<>();
    List<String> cached = Files.exists(marker) ? Files.readAllLines(marker) : List.of();
    if (!cached.isEmpty() && cached.get(0).equals(key)) {
      cached.subList(1, cached.size()).forEach(s -> out.add(Paths.get(s)));
      return out;
    }
    Set<String> have = new HashSet<>();
    // Dump names use dots where android.R fields use underscores. For example, style
    // Theme.Material becomes Theme_Material, so the two sets compare by field name.
    Matcher m = Pattern.compile("resource 0x01\\w+ (\\w+)/(\\S+)").matcher(capture(aapt2, "dump", "resources", framework.toString()));
    while (m.find()) have.add(m.group(1) + "/" + m.group(2).replace('.', '_'));
    // group by type id: one apk per distinct type id of a type (newer SDKs put staged attrs in type 0xb7..)
    List<Map<String, List<String[]>>> groups = new ArrayList<>();
    try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
      for (String type : List.of("attr", "id", "string", "dimen", "color", "array", "drawable", "integer", "bool")) {
        Class<?> c;
        // The class is loaded without initialising it, from a loader with no parent, so android.R
        // comes from the androidAll jar alone. A type the jar lacks is skipped.
        try { c = Class.forName("android.R$" + type, false, cl); } catch (ClassNotFoundException e) { continue; }
        Map<Integer, Integer> typeIdSlot = new HashMap<>();
        for (Field f : c.getDeclaredFields()) {
          // Only static int fields that framework-res lacks are kept. The int[] styleable arrays
          // are skipped because their type is not int.
          if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers()) || have.contains(type + "/" + f.getName())) continue;
          int id = f.getInt(null);
          // Bits 16 to 23 of an id give its type id; for example, 0x01010000 >> 16 is 0x0101, and
          // & 0xff leaves 0x01. Slots are numbered per resource type in first-seen order. If attr
          // ids carry type 0x01 and then 0xb7, they go to slots 0 and 1, while color's first type
          // id again takes slot 0.
          int slot = typeIdSlot.computeIfAbsent((id >> 16) & 0xff, k -> typeIdSlot.size());
          while (groups.size() <= slot) groups.add(new TreeMap<>());
          groups.get(slot).computeIfAbsent(type, k -> new ArrayList<>()).add(new String[] {f.getName(), String.format("0x%08x", id)});
        }
      }
    }
    // The values are placeholders. Only each name and the <public> id appended after it are needed
    // for the stub.
    Map<String, String> value = Map.of("attr", "<attr name=\"%s\"/>", "id", "<item type=\"id\" name=\"%s\"/>",
        "string", "<string name=\"%s\"></string>", "dimen", "<dimen name=\"%s\">0dp</dimen>", "color", "<color name=\"%s\">#0000</color>",
        "array", "<array name=\"%s\"/>", "drawable", "<drawable name=\"%s\">#0000</drawable>", "integer", "<integer name=\"%s\">0</integer>",
        "bool", "<bool name=\"%s\">false</bool>");
    for (int i = 0; i < groups.size(); i++) {
      // Each group gets its own folder, cleared first so that entries from an earlier build do not
      // remain.
      Path d = WORK.resolve("stub/" + i);
      deleteTree(d);
      Files.createDirectories(d.resolve("res/values"));
      StringBuilder sb = new StringBuilder("<resources>\n");
      groups.get(i).forEach((type, entries) -> {
        for (String[] e : entries)
          sb.append(String.format(value.get(type), e[0])).append(String.format("<public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, e[0], e[1]));
      });
      Files.writeString(d.resolve("res/values/public.xml"), sb.append("</resources>\n").toString());
      // The package is named "android" so the stub's symbols are looked up as android:...
      // alongside framework-res.
      Files.writeString(d.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"" + ANDROID_NS + "\" package=\"android\"/>\n");
      run(aapt2, "compile", "--dir", d.resolve("res").toString(), "-o", d.resolve("res.zip").toString());
      run(aapt2, "link", "--manifest", d.resolve("AndroidManifest.xml").toString(), "-o", d.resolve("android-stub.apk").toString(), d.resolve("res.zip").toString());
      out.add(d.resolve("android-stub.apk"));
    }
    List<String> lines = new ArrayList<>(List.of(key));
    out.forEach(p -> lines.add(p.toString()));
    // The marker is written only after every stub apk is linked, so a failed run rebuilds them all
    // next time.
    Files.write(marker, lines);
    return out;
  }

  static String mergeManifest(Path appManifest, List<Lib> libs, Path out) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    // Namespace awareness is needed for getAttributeNS and removeAttributeNS below to see android:
    // and tools: attributes.
    f.setNamespaceAware(true);
    Document app = f.newDocumentBuilder().parse(appManifest.toFile());
    Element root = app.getDocumentElement();
    String pkg = root.getAttribute("package");
    Element application = first(root, "application");
    if (application == null) root.appendChild(application = app.createElement("application"));
    for (Lib l : libs) {
      Path m = l.dir.resolve("AndroidManifest.xml");
      if (!Files.exists(m)) continue;
      Element lr = f.newDocumentBuilder().parse(m.toFile()).getDocumentElement();
      // A library's <application> children merge into the app's <application>. Its other top-level
      // elements, apart from <uses-sdk>, merge into the manifest root.
      for (Element e : children(lr)) {
        if (e.getTagName().equals("application")) {
          for (Element c : children(e)) mergeInto(application, c);
        } else if (!e.getTagName().equals("uses-sdk")) {
          mergeInto(root, e);
        }
      }
    }
    stripTools(root);
    // Whitespace-only text is removed before the transform so that INDENT lays out the output
    // afresh instead of mixing in the old spacing.
    stripBlankText(root);
    root.removeAttributeNS("http://www.w3.org/2000/xmlns/", "tools");
    StringWriter w = new StringWriter();
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.INDENT, "yes");
    t.transform(new DOMSource(app), new StreamResult(w));
    // The placeholder is replaced in the serialised text, so it is filled wherever it appears, in
    // attributes or in text.
    Files.writeString(out, w.toString().replace("${applicationId}", pkg));
    return pkg;
  }

  static void mergeInto(Element parent, Element e) {
    String name = e.getAttributeNS(ANDROID_NS, "name");
    for (Element have : children(parent)) {
      // Elements match only on the same tag and the same non-empty android:name. An element
      // without a name is always appended, and on a match only its children are merged, while the
      // attributes already present stay as they are.
      if (have.getTagName().equals(e.getTagName()) && !name.isEmpty() && name.equals(have.getAttributeNS(ANDROID_NS, "name"))) {
        for (Element c : children(e)) mergeInto(have, c);   // e.g. the androidx.startup provider's <meta-data>
        return;
      }
    }
    // A deep import is needed because the element belongs to another library's Document.
    parent.appendChild(parent.getOwnerDocument().importNode(e, true));
  }

  static void stripBlankText(Node n) {
    for (Node c = n.getFirstChild(); c != null; ) {
      // The next sibling is read before any removal, because a removed node no longer links to its
      // siblings.
      Node next = c.getNextSibling();
      if (c.getNodeType() == Node.TEXT_NODE && c.getTextContent().isBlank()) n.removeChild(c); else stripBlankText(c);
      c = next;
    }
  }

  static void stripTools(Element e) {
    NamedNodeMap a = e.getAttributes();
    // The attributes are walked backwards because removing one shifts the indices of those after
    // it.
    for (int i = a.getLength() - 1; i >= 0; i--)
      if (TOOLS_NS.equals(a.item(i).getNamespaceURI())) e.removeAttributeNode((Attr) a.item(i));
    for (Element c : children(e)) stripTools(c);
  }

  static List<Element> children(Element e) {
    List<Element> r = new ArrayList<>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) r.add((Element) n);
    return r;
  }

  static Element first(Element e, String tag) {
    for (Element c : children(e)) if (c.getTagName().equals(tag)) return c;
    return null;
  }

  // R.txt line: "int attr foo 0x7f010001" / "int[] styleable Foo { 0x..., ... }" -> key "int attr foo"
  static Map<String, String> readRTxt(Path p) throws IOException {
    Map<String, String> r = new LinkedHashMap<>();
    for (String line : Files.readAllLines(p)) {
      // A limit of 4 keeps a styleable's whole brace list in s[3]. For example, "int[] styleable
      // Foo { 0x7f010001, 0x7f010002 }" maps key "int[] styleable Foo" to "{ 0x7f010001,
      // 0x7f010002 }". Lines with fewer fields are ignored.
      String[] s = line.split(" ", 4);
      if (s.length == 4) r.put(s[0] + " " + s[1] + " " + s[2], s[3]);
    }
    return r;
  }

  static void writeR(Path srcRoot, String pkg, Map<String, String> symbols) throws IOException {
    Map<String, StringBuilder> byType = new TreeMap<>();
    symbols.forEach((k, v) -> {
      String[] s = k.split(" ");
      // Array values are unbraced, trimmed and rewrapped as a Java initialiser, so "{ 0x1, 0x2 }"
      // is written as "{ 0x1, 0x2 }" with exactly one brace pair.
      String val = s[0].equals("int[]") ? "{ " + v.replaceAll("[{}]", "").trim() + " }" : v;
      byType.computeIfAbsent(s[1], t -> new StringBuilder())
          .append("    public static final ").append(s[0]).append(' ').append(s[2]).append(" = ").append(val).append(";\n");
    });
    StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
    // One nested class is written per resource type, named after it (attr, styleable and so on),
    // in sorted order.
    byType.forEach((t, b) -> sb.append("  public static final class ").append(t).append(" {\n").append(b).append("  }\n"));
    Path f = srcRoot.resolve(pkg.replace('.', '/') + "/R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, sb.append("}\n").toString());
  }

  static void compileR(Path srcRoot, Path classes) throws IOException {
    List<File> files;
    try (Stream<Path> s = Files.walk(srcRoot)) { files = s.filter(p -> p.toString().endsWith(".java")).map(Path::toFile).collect(Collectors.toList()); }
    // This returns null when the running Java has no compiler, and the getStandardFileManager call
    // then fails.
    JavaCompiler jc = ToolProvider.getSystemJavaCompiler();
    try (StandardJavaFileManager fm = jc.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
      // The flags produce Java 8 class files, skip annotation processing, and emit no classes for
      // sources that are only referenced.
      boolean ok = jc.getTask(null, fm, null, List.of("-d", classes.toString(), "--release", "8", "-nowarn", "-Xlint:-options", "-proc:none", "-implicit:none"),
          null, fm.getJavaFileObjectsFromFiles(files)).call();
      if (!ok) throw new IllegalStateException("javac failed on R classes");
    }
  }

  static void unzip(InputStream in, Path dest, java.util.function.Predicate<String> keep) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(in))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        Path p = dest.resolve(e.getName()).normalize();
        // An entry whose normalised path leaves dest, such as "../x", is skipped, as is any entry
        // the filter rejects.
        if (!p.startsWith(dest) || !keep.test(e.getName())) continue;
        if (e.isDirectory()) { Files.createDirectories(p); continue; }
        Files.createDirectories(p.getParent());
        // Copying from the zip stream reads only the current entry's bytes.
        Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static List<Path> list(Path dir, String suffix) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    // The paths are sorted so AARs and jars are processed in a stable order, which fixes the
    // overlay order and which copy of a duplicate class survives.
    try (Stream<Path> s = Files.list(dir)) { return s.filter(p -> p.toString().endsWith(suffix)).sorted().collect(Collectors.toList()); }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order deletes children before the folders that contain them.
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }

  static void run(String... cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectOutput(ProcessBuilder.Redirect.INHERIT).redirectError(ProcessBuilder.Redirect.INHERIT).start();
    p.getOutputStream().close();   // never touch our stdin (it belongs to whatever runs after this step)
    // Runs of "-R path " collapse into one "-R ... " in the message. For example, "link -R a.zip
    // -R b.zip -R app.zip" reads as "link -R ... app.zip", which still shows the last path.
    if (p.waitFor() != 0) throw new IllegalStateException("failed (" + p.exitValue() + "): " + String.join(" ", cmd).replaceAll("(-R \\S+ )+", "-R ... "));
  }

  static String capture(String... cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    p.getOutputStream().close();
    // Output is read to the end before waitFor, so a child that fills the pipe cannot stall, and
    // stderr is merged into the returned text.
    String s = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd) + "\n" + s);
    return s;
  }
}
