// Build tool (run as `java build/RIds.java`): keeps the ids of the committed R.java at run time.
//   pin <R.java> <out res dir> <res dir>...: writes <out>/values/public.xml pinning every resource that
//     the res dirs ship and R.java names, and declares in values the ids (layout @+ids, attr enum and flag names) that R.java names.
//   check <R.java> <generated R.java>: fails where the two disagree on a name both hold.
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Keeps the committed R.java ids stable by rebuilding public.xml and ids.xml from it.
 */
public class RIds {
    /**
     * Remembers the last "public static final class X" line and keys each later int field as
     * "X.field", so fields before any class line are skipped. Values are decoded from hex or
     * decimal and stored as signed decimal, so 0x7f0a0012 and 2131361810 compare equal.
     */
    static Map<String, String> readR(Path p) throws Exception {
        Map<String, String> ids = new LinkedHashMap<>();
        String cls = null;
        Pattern c = Pattern.compile("public static final class (\\w+)"), v = Pattern.compile("public static (?:final )?int (\\w+) ?= ?(0x[0-9a-fA-F]+|-?\\d+);");
        for (String line : Files.readAllLines(p)) {
            Matcher m = c.matcher(line);
            if (m.find()) cls = m.group(1);
            m = v.matcher(line);
            if (m.find() && cls != null) ids.put(cls + "." + m.group(1), String.valueOf(Long.decode(m.group(2)).intValue()));
        }
        return ids;
    }

    /**
     * a[0] picks the mode and a[1] is always the committed R.java. Any mode other than "check"
     * runs pin.
     */
    public static void main(String[] a) throws Exception {
        Map<String, String> r = readR(Paths.get(a[1]));
        if (a[0].equals("check")) {
            Map<String, String> g = readR(Paths.get(a[2]));
            List<String> bad = new ArrayList<>();
            // Only names held by both files are compared, and a name found on one side only is
            // ignored. Each mismatch is printed to stderr before exiting with status 1.
            for (Map.Entry<String, String> e : r.entrySet())
                if (g.containsKey(e.getKey()) && !g.get(e.getKey()).equals(e.getValue()))
                    bad.add(e.getKey() + " R.java " + e.getValue() + " aapt " + g.get(e.getKey()));
            if (!bad.isEmpty()) { bad.forEach(System.err::println); System.exit(1); }
            return;
        }
        // res gathers "type.name" keys for what the res dirs ship, and layoutIds gathers @+id
        // names plus enum and flag names.
        Set<String> res = new TreeSet<>(), layoutIds = new TreeSet<>();
        Pattern plusId = Pattern.compile("@\\+id/(\\w+)|<(?:enum|flag) name=\"(\\w+)\""), valueEl = Pattern.compile("<(string|color|dimen|style|integer|bool|attr|item|plurals|array|string-array|integer-array)\\b([^>]*?)name=\"([^\"]+)\"([^>]*)>");
        Pattern type = Pattern.compile("type=\"(\\w+)\"");
        for (int i = 3; i < a.length; i++) try (Stream<Path> files = Files.walk(Paths.get(a[i]))) {
            for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // The qualifier is cut from the folder name, so "layout-land" gives "layout" and
                // "values-zh" gives "values".
                String dir = f.getParent().getFileName().toString().split("-")[0], name = f.getFileName().toString();
                // Non-XML files such as images get empty text and only add a file resource.
                String text = name.endsWith(".xml") ? Files.readString(f) : "";
                Matcher m = plusId.matcher(text);
                while (m.find()) layoutIds.add(m.group(1) != null ? m.group(1) : m.group(2));
                // A file outside values is keyed by folder and the name up to its first dot, so
                // drawable/icon.9.png gives "drawable.icon".
                if (!dir.equals("values")) { res.add(dir + "." + name.substring(0, name.indexOf('.'))); continue; }
                // Styleable blocks and comments are stripped first. Attrs nested in a styleable
                // are handled below, and commented-out elements are not counted.
                m = valueEl.matcher(text.replaceAll("(?s)<declare-styleable.*?</declare-styleable>", "").replaceAll("(?s)<!--.*?-->", ""));
                while (m.find()) {
                    String t = m.group(1), attrs = m.group(2) + m.group(4);
                    // An item counts only if it has a type attribute, which then becomes its type.
                    if (t.equals("item")) { Matcher tm = type.matcher(attrs); if (!tm.find()) continue; t = tm.group(1); }
                    if (t.endsWith("-array")) t = "array";
                    // Dots become underscores as in R, so style "Theme.App" gives
                    // "style.Theme_App".
                    res.add(t + "." + m.group(3).replace('.', '_'));
                }
                m = Pattern.compile("(?s)<declare-styleable.*?</declare-styleable>").matcher(text);
                while (m.find()) {
                    // Only attrs with a format are counted, since those define the attr inside the
                    // styleable.
                    Matcher am = Pattern.compile("<attr name=\"(\\w+)\"[^>]*format").matcher(m.group());
                    while (am.find()) res.add("attr." + am.group(1));
                }
            }
        }
        StringBuilder ids = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        // An id is declared only when R.java names it and nothing shipped already defines it. It
        // is then added to res so it also gets pinned.
        for (String id : layoutIds) if (r.containsKey("id." + id) && !res.contains("id." + id)) { ids.append("  <item type=\"id\" name=\"" + id + "\"/>\n"); res.add("id." + id); }
        Map<String, String> names = new HashMap<>();
        // public.xml needs the dotted style names, so this second walk maps each underscored key
        // back to the written name.
        for (int i = 3; i < a.length; i++) try (Stream<Path> files = Files.walk(Paths.get(a[i]))) { // resource names as written (styles keep their dots)
            for (Path f : files.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = Pattern.compile("<style name=\"([^\"]+)\"").matcher(Files.readString(f));
                while (m.find()) names.put("style." + m.group(1).replace('.', '_'), m.group(1));
            }
        }
        for (String k : res) {
            // Resources that R.java does not name are left unpinned.
            if (!r.containsKey(k)) continue;
            String t = k.substring(0, k.indexOf('.'));
            // The stored decimal is printed as eight hex digits, so "2131361810" becomes
            // 0x7f0a0012.
            pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, names.getOrDefault(k, k.substring(t.length() + 1)), Integer.parseInt(r.get(k))));
        }
        // Both files go into a[2]/values, which is created if missing.
        Path out = Paths.get(a[2], "values");
        Files.createDirectories(out);
        Files.writeString(out.resolve("public.xml"), pub.append("</resources>\n").toString());
        Files.writeString(out.resolve("ids.xml"), ids.append("</resources>\n").toString());
    }
}
