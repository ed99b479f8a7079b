/*
 * main runs every step in a fixed order, reading its settings from the static map a that it fills
 * first from the k=v arguments. unpack must run before the aapt2 step, because the res dirs, R.txt
 * files and manifests that step reads come from the unzipped AARs. rFieldRefs later scans the
 * classes.jar copies that unpack left in the work directory. Stamp files (NAME.done,
 * META-INF/aars/NAME, library-r.hash) and the cached flat zips let a repeat run skip unchanged
 * work. Bytecode is read with a small constant pool reader and generated R.java files with line
 * regexes, so only the JDK is needed.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper, run by exec-maven-plugin as a single-file Java program (java AarPrep.java k=v ...)
 * in the generate-sources phase. No dependencies beyond the JDK.
 *
 *  1. unzips every AAR listed in aars= (main) and testAars= (test only) into work=/NAME/
 *  2. copies the content of each AAR's classes.jar (and libs/*.jar) into classes= (main AARs)
 *     or testClasses= (test-only AARs), so that javac, kotlinc and surefire see them
 *  3. runs aapt2 (compile per res dir, then one link) over every AAR's res and the app's res
 *     (an overlay), generating R.java for the app package and for each library package that
 *     has a non-empty R.txt, plus the binary resource apk that Robolectric loads
 *  4. checks that every R field read by the AARs' bytecode exists in a generated R (a missing one
 *     would be a NoSuchFieldError at run time); prints a warning per missing field
 *  5. writes com/android/tools/test_config.properties for Robolectric
 */
public class AarPrep {
  /**
   * Filled once by main from the command line. Keys read include work, aars, testAars, classes,
   * testClasses, package, aapt2, framework, rjava, apk, manifest, stableIds, res, assets and
   * testConfig.
   */
  static HashMap<String, String> a = new HashMap<>();

  public static void main(String[] args) throws Exception {
    // Each argument is split at its first '=', so a value may itself contain '='. For example,
    // "aars=lists/main.txt" stores key aars with value lists/main.txt. A repeated key keeps the
    // last value.
    for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
    Path work = Paths.get(a.get("work"));
    Files.createDirectories(work);
    List<Path> main = readList(a.get("aars"));
    List<Path> test = new ArrayList<>(readList(a.get("testAars")));
    // An AAR named in both lists counts as main only, so its classes go to classes and are not
    // copied a second time into testClasses.
    test.removeAll(main);

    List<Path> resDirs = new ArrayList<>();
    Set<String> packages = new LinkedHashSet<>();  // library packages that get an R class
    for (Path aar : main) {
      Path dir = unpack(aar, work, Paths.get(a.get("classes")));
      Path res = dir.resolve("res");
      // A res dir is linked only if some regular file exists under it; trees holding only empty
      // folders are left out of aapt2.
      if (Files.isDirectory(res) && !isEmptyDir(res)) resDirs.add(res);
      Path r = dir.resolve("R.txt");
      // Only libraries whose R.txt has content get an R class. The package comes from the unpacked
      // manifest, and the set drops duplicates while keeping first-seen order.
      if (Files.isRegularFile(r) && Files.size(r) > 0) packages.add(manifestPackage(dir.resolve("AndroidManifest.xml")));
    }
    // Test-only AARs are unpacked just for their classes; their resources are never compiled or
    // linked, and their bytecode is never checked.
    for (Path aar : test) unpack(aar, work, Paths.get(a.get("testClasses")));

    // ---- aapt2: compile each res dir to flat files, then link everything ----
    String appPkg = a.get("package");
    // The app's R already comes from the manifest passed to link, so its package is dropped from
    // the extra list even when a library declares the same one.
    packages.remove(appPkg);
    String aapt2 = a.getOrDefault("aapt2", "aapt2");
    // This fails before any aapt2 run if the framework file is absent, since link needs it as the
    // -I include.
    if (!Files.isRegularFile(Paths.get(a.get("framework"))))
      throw new IOException(a.get("framework") + " missing: apt-get install -y aapt android-framework-res");
    Path flatDir = work.resolve("flat");
    Files.createDirectories(flatDir);
    Path rDir = Paths.get(a.get("rjava"));
    Path apk = Paths.get(a.get("apk"));
    // rDir is emptied on every run, so no R.java from an earlier link, such as one for a library
    // no longer listed, survives into the walks below.
    deleteTree(rDir);
    Files.createDirectories(rDir);
    long t0 = System.currentTimeMillis();
    List<String> link = new ArrayList<>(List.of(aapt2, "link", "-I", a.get("framework"),
        "--manifest", a.get("manifest"), "-o", apk.toString(), "--java", rDir.toString(),
        "--auto-add-overlay"));  // final ids, like an app module: Java switch/case on R.id works
    // stableIds is optional: a missing key falls back to "-", which is tested as a path and
    // normally is not a file, so the flag is added only for a real file.
    if (Files.isRegularFile(Paths.get(a.getOrDefault("stableIds", "-")))) { link.add("--stable-ids"); link.add(a.get("stableIds")); }
    // Packages are joined with ':'; for example, two libraries give "p.one:p.two".
    if (!packages.isEmpty()) { link.add("--extra-packages"); link.add(String.join(":", packages)); }
    for (Path r : resDirs) {  // library resources: plain inputs (a clash between two libraries is an error)
      // The flat zip is named after the AAR's unpack directory (work/foo/res gives flat/foo.zip).
      // It is compiled only when that zip does not exist yet, so later runs reuse it.
      Path flat = flatDir.resolve(r.getParent().getFileName() + ".zip");
      if (!Files.exists(flat)) run(List.of(aapt2, "compile", "--dir", r.toString(), "-o", flat.toString()));
      link.add(flat.toString());
    }
    Path appRes = Paths.get(a.get("res"));
    if (Files.isDirectory(appRes)) {  // app resources: an overlay, so they override library ones
      Path flat = flatDir.resolve("app-res.zip");
      // App resources change with the sources, so their flat zip is deleted and recompiled on
      // every run instead of being reused.
      Files.deleteIfExists(flat);
      run(List.of(aapt2, "compile", "--dir", appRes.toString(), "-o", flat.toString()));
      link.add("-R"); link.add(flat.toString());
    }
    // assets follows the same "-" fallback as stableIds: -A is added only for an existing
    // directory.
    if (Files.isDirectory(Paths.get(a.getOrDefault("assets", "-")))) { link.add("-A"); link.add(a.get("assets")); }
    // Link runs after every compile because it takes the flat zips as inputs; a non-zero exit
    // stops the build through run.
    run(link);
    // The count is the library packages plus one for the app package.
    System.out.println("[AarPrep] aapt2: " + resDirs.size() + " library res dirs, R for " + (packages.size() + 1)
        + " packages, " + (System.currentTimeMillis() - t0) + " ms");

    // ---- check: every R field that AAR bytecode reads exists in a generated R (else NoSuchFieldError) ----
    Map<String, Map<String, Set<String>>> generated = new HashMap<>();  // package -> type -> names
    try (Stream<Path> s = Files.walk(rDir)) {
      // Each R.java's directory, taken relative to rDir, gives its package; for example,
      // rDir/androidx/core/R.java maps to androidx.core.
      for (Path r : s.filter(f -> f.getFileName().toString().equals("R.java")).collect(Collectors.toList()))
        generated.put(rDir.relativize(r.getParent()).toString().replace(File.separatorChar, '.'), rSymbols(r));
    }
    int missing = 0;
    // The TreeSet sorts the references, so warnings come out in the same order on every run.
    for (String ref : new TreeSet<>(rFieldRefs(main, work))) {  // "pkg/R$type.name"
      int dollar = ref.indexOf("/R$"), dot = ref.lastIndexOf('.');
      // Trace for "androidx/core/R$id.title": "/R$" is found at 13, so pkg is androidx.core, type
      // is the text between '$' and the last dot (id), and the field name is title.
      String pkg = ref.substring(0, dollar).replace('/', '.'), type = ref.substring(dollar + 3, dot);
      Map<String, Set<String>> r = generated.get(pkg);
      // A field counts as missing when no R exists for its package, or when that R lacks the type
      // or the name. Either way only a warning is printed and the build goes on.
      if (r == null || !r.getOrDefault(type, Set.of()).contains(ref.substring(dot + 1))) {
        missing++;
        System.out.println("[AarPrep] WARNING library bytecode reads " + pkg + ".R." + type + "." + ref.substring(dot + 1)
            + (r == null ? " but no R is generated for " + pkg : ", which aapt2 did not generate"));
      }
    }
    System.out.println("[AarPrep] R field references from AAR bytecode: " + (missing == 0 ? "all resolved" : missing + " missing"));

    // ---- library R classes: compiled here (cached by content) so kotlinc and javac only read the app's R ----
    List<Path> libR;
    try (Stream<Path> s = Files.walk(rDir)) {
      // Every generated R.java except the app's is collected. Sorting fixes the order in which
      // files are hashed, so identical contents always give the same hash.
      libR = s.filter(f -> f.getFileName().toString().equals("R.java"))
          .filter(f -> !rDir.relativize(f.getParent()).toString().replace(File.separatorChar, '.').equals(appPkg))
          .sorted().collect(Collectors.toList());
    }
    java.security.MessageDigest md = java.security.MessageDigest.getInstance("SHA-256");
    for (Path r : libR) md.update(Files.readAllBytes(r));
    // The hash text also carries the classes path, so a different classes= forces a recompile even
    // when the R files are identical.
    String hash = new java.math.BigInteger(1, md.digest()).toString(16) + " " + a.get("classes");
    Path stamp = work.resolve("library-r.hash");
    // javac runs only when the stamp is missing or its text differs. The stamp is written after a
    // successful compile only, so a failed run retries next time.
    if (!Files.exists(stamp) || !Files.readString(stamp).equals(hash)) {
      List<String> jargs = new ArrayList<>(List.of("-nowarn", "-d", a.get("classes")));
      for (Path r : libR) jargs.add(r.toString());
      // The in-process system compiler returns 0 on success. The three null stream arguments send
      // its output to the standard streams.
      if (javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null, jargs.toArray(new String[0])) != 0)
        throw new IOException("javac failed on the library R classes");
      Files.writeString(stamp, hash);
    }
    // These files are deleted on every run, cached or not, because link regenerates them each
    // time.
    for (Path r : libR) Files.delete(r);

    // ---- Robolectric build-system config ----
    Path cfg = Paths.get(a.get("testConfig"));
    Files.createDirectories(cfg.getParent());
    // Paths are written absolute so Robolectric finds the manifest and apk whatever its working
    // directory.
    String props = "android_merged_manifest=" + Paths.get(a.get("manifest")).toAbsolutePath() + "\n"
        + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
        + "android_custom_package=" + appPkg + "\n";
    Files.writeString(cfg, props);
  }

  /**
   * Runs a command with stderr merged into stdout, so one stream carries all output. A failure to
   * start, such as the binary not being found, is rethrown with an install hint.
   */
  static void run(List<String> cmd) throws IOException, InterruptedException {
    Process p;
    try {
      p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    } catch (IOException e) {
      throw new IOException("cannot run " + cmd.get(0) + ": apt-get install -y aapt android-framework-res", e);
    }
    // Output is read to the end before waitFor, so a tool that writes a lot cannot stall on a full
    // pipe. The output is printed only when the exit code is non-zero.
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (p.waitFor() != 0) {
      System.err.println(String.join(" ", cmd));
      System.err.println(out);
      throw new RuntimeException(cmd.get(0) + " " + cmd.get(1) + " failed, exit code " + p.exitValue());
    }
  }

  /**
   * Reads one list file whose entries are separated by the platform path separator. A null name, a
   * missing file or blank content gives an empty list. On Unix, "a.aar:b.aar" plus a newline gives
   * [a.aar, b.aar] after trim.
   */
  static List<Path> readList(String file) throws IOException {
    if (file == null || !Files.exists(Paths.get(file))) return List.of();
    String s = Files.readString(Paths.get(file)).trim();
    if (s.isEmpty()) return List.of();
    return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
  }

  static boolean isEmptyDir(Path d) throws IOException {
    try (Stream<Path> s = Files.walk(d)) { return s.noneMatch(Files::isRegularFile); }
  }

  /**
   * Takes the first package="..." attribute a regex finds in the raw manifest text, without XML
   * parsing; a manifest with none stops the build.
   */
  static String manifestPackage(Path manifest) throws IOException {
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    if (!m.find()) throw new IOException("no package in " + manifest);
    return m.group(1);
  }

  /** Unzips aar into work/NAME (once per AAR file) and its classes into classesDir. */
  static Path unpack(Path aar, Path work, Path classesDir) throws IOException {
    // For example, lib.aar unpacks to work/lib, with stamp work/lib.done and classes stamp
    // META-INF/aars/lib under classesDir.
    String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
    Path dir = work.resolve(name);
    Path stamp = work.resolve(name + ".done");
    Path classesStamp = classesDir.resolve("META-INF/aars/" + name);  // survives only while classes dir does
    // Unpacking is skipped only when both stamps exist and the .done stamp is not older than the
    // AAR. Otherwise the directory is wiped and rebuilt from scratch.
    if (Files.exists(stamp) && Files.exists(classesStamp)
        && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0) return dir;
    deleteTree(dir);
    Files.createDirectories(dir);
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (e.isDirectory()) continue;
        Path t = dir.resolve(e.getName()).normalize();
        // An entry whose normalized path leaves dir, such as ../x, stops the build.
        if (!t.startsWith(dir)) throw new IOException("bad entry " + e.getName());
        Files.createDirectories(t.getParent());
        // The whole entry is held in memory because it is written to disk and, for jars, unzipped
        // again from the same bytes.
        byte[] b = z.readAllBytes();
        Files.write(t, b);
        // Only the top-level classes.jar and jars directly under libs/ are merged into classesDir;
        // any other jar is only written to disk.
        if (e.getName().equals("classes.jar") || e.getName().matches("libs/[^/]+\\.jar")) extractJar(b, classesDir);
      }
    }
    // The stamps are written after every entry has succeeded, so an unpack cut short by an
    // exception is redone on the next run.
    Files.createDirectories(classesStamp.getParent());
    Files.writeString(classesStamp, aar.toString());
    Files.writeString(stamp, aar.toString());
    return dir;
  }

  /**
   * Copies every file entry of an in-memory jar under to, skipping its manifest and any
   * module-info.class. A file already present, such as the same class from an earlier jar, is
   * overwritten.
   */
  static void extractJar(byte[] jar, Path to) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new ByteArrayInputStream(jar))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF") || e.getName().endsWith("module-info.class")) continue;
        Path t = to.resolve(e.getName()).normalize();
        if (!t.startsWith(to)) throw new IOException("bad entry " + e.getName());
        Files.createDirectories(t.getParent());
        Files.write(t, z.readAllBytes());
      }
    }
  }

  /**
   * Parses aapt2's R.java line by line. A nested class header sets the current type, and each int
   * or int[] field after it is added under that type. For example, a "class string" line followed
   * by an int field app_name yields string -> {app_name}. Fields before the first class header are
   * ignored.
   */
  static Map<String, Set<String>> rSymbols(Path rJava) throws IOException {
    Map<String, Set<String>> m = new HashMap<>();
    String cls = null;
    Pattern c = Pattern.compile("public static final class (\\w+)");
    Pattern f = Pattern.compile("public static (?:final )?int(?:\\[\\])? (\\w+)");
    for (String line : Files.readAllLines(rJava)) {
      Matcher mc = c.matcher(line);
      if (mc.find()) { cls = mc.group(1); continue; }
      Matcher mf = f.matcher(line);
      if (mf.find() && cls != null) m.computeIfAbsent(cls, k -> new HashSet<>()).add(mf.group(1));
    }
    return m;
  }

  /** Field references to classes named .../R$type, from the constant pools of the AARs' classes.jar. */
  static Set<String> rFieldRefs(List<Path> aars, Path work) throws IOException {
    Set<String> refs = new HashSet<>();
    for (Path aar : aars) {
      Path jar = work.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", "")).resolve("classes.jar");
      // This reads the copy that unpack left in the work directory. An AAR without classes.jar
      // adds nothing, and jars under libs/ are not scanned.
      if (!Files.exists(jar)) continue;
      try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
        for (ZipEntry e; (e = z.getNextEntry()) != null; )
          if (e.getName().endsWith(".class")) constantPoolRRefs(z.readAllBytes(), refs);
      }
    }
    return refs;
  }

  /**
   * Reads just enough of a class file's constant pool, laid out as in the JVM class file format,
   * to collect field references whose owner class name ends in /R$type.
   */
  static void constantPoolRRefs(byte[] b, Set<String> out) throws IOException {
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
    // Skips the 4-byte magic number and the two 2-byte version fields.
    in.skipBytes(8);
    // constant_pool_count is one more than the number of entries, which are numbered from 1.
    int n = in.readUnsignedShort();
    String[] utf = new String[n];
    int[] classIdx = new int[n], natName = new int[n];
    List<int[]> fieldrefs = new ArrayList<>();
    for (int i = 1; i < n; i++) {
      int tag = in.readUnsignedByte();
      // Tag 1 is a string in modified UTF-8, which readUTF reads. Tag 7 is a class pointing at its
      // name string. Tag 9 is a field reference holding class and name-and-type indexes. Tag 12 is
      // a name-and-type whose descriptor index is read and dropped. Other tags are skipped by
      // their fixed size.
      switch (tag) {
        case 1: utf[i] = in.readUTF(); break;
        case 7: classIdx[i] = in.readUnsignedShort(); break;
        case 9: fieldrefs.add(new int[] {in.readUnsignedShort(), in.readUnsignedShort()}); break;
        case 12: natName[i] = in.readUnsignedShort(); in.readUnsignedShort(); break;
        case 8: case 16: case 19: case 20: in.skipBytes(2); break;
        case 15: in.skipBytes(3); break;
        case 3: case 4: case 10: case 11: case 17: case 18: in.skipBytes(4); break;
        // Long and double constants take two pool slots, hence the extra i++.
        case 5: case 6: in.skipBytes(8); i++; break;
        // Entry sizes are unknown for any other tag, so the rest of the pool cannot be read.
        default: throw new IOException("bad constant pool tag " + tag);
      }
    }
    for (int[] f : fieldrefs) {
      String cls = utf[classIdx[f[0]]];
      // Only owners inside a package match, and each match adds owner plus field name, for example
      // androidx/core/R$id.title.
      if (cls != null && cls.matches(".*/R\\$\\w+")) out.add(cls + "." + utf[natName[f[1]]]);
    }
  }

  /**
   * Deletes children before their parents by walking in reverse path order; a missing path does
   * nothing.
   */
  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }
}
