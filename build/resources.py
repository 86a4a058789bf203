#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied to target/aar-files: their classes (classes.jar and
libs/*.jar) into target/classes, where the compilers and the tests find them, and the rest under
target/aar. Then links the app's resources with those of the AARs by Debian's aapt, against
Debian's framework-res.apk.

Writes com.lordazo.R (and every R of an AAR package that has resources, holding the symbols of
that AAR's R.txt with the linked values) into the build's source folder, and the linked resource
package, target/resources.ap_, that Robolectric loads (see src/test/resources).
"""
import io, os, re, subprocess, sys, zipfile

target, src_out = sys.argv[1], sys.argv[2]
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
framework = "/usr/share/android-framework-res/framework-res.apk"
dump = subprocess.run(["aapt", "dump", "resources", framework], capture_output=True, text=True).stdout
framework_attrs = set(re.findall(r"spec resource 0x\w+ android:attr/(\w+)", dump))
aar_dir = os.path.join(target, "aar")


def newer(name):
    """An android: attribute that Debian's framework-res.apk does not hold."""
    return name.startswith("android:") and name[len("android:"):] not in framework_attrs


def for_aapt(res):
    """Rewrites the few forms of the newer resource compiler that aapt 1 does not read: <id/> and
    <macro> in values files (a macro's uses take its value), an android: attr given a format in a
    declare-styleable, an attr named twice in one, and an id used with @id before its @+id."""
    paths = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith(".xml")]
    texts = {p: open(p, encoding="utf-8").read() for p in paths}
    macros = dict(m for t in texts.values() for m in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t))
    declared = set(a or b for t in texts.values()
                   for a, b in re.findall(r'<(?:id|item type="id") name="([^"]+)"|<item name="([^"]+)" type="id"', t))
    ids = sorted(set(i for t in texts.values() for i in re.findall(r"@\+id/([\w.]+)", t)) - declared)

    def once(block):
        seen, out = set(), []
        for line in block.group(0).split("\n"):
            m = re.match(r'\s*<attr name="([^"]+)"\s*/>\s*$', line)
            if m and (m.group(1) in seen or newer(m.group(1))):
                continue
            if m:
                seen.add(m.group(1))
            out.append(line)
        return "\n".join(out)
    for path, text in texts.items():
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)).strip(), text)
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            text = re.sub(r"<id (name=\"[^\"]*\")\s*/>", r'<item type="id" \1/>', text)
            text = re.sub(r"<id (name=\"[^\"]*\")\s*>\s*</id>", r'<item type="id" \1/>', text)
            text = re.sub(r"<macro\b.*?</macro>", "", text, flags=re.S)
            text = re.sub(r'<attr format="[^"]*" (name="android:[^"]*")', r"<attr \1", text)
            text = re.sub(r'<dimen (name="[^"]*")>([\d.]+%)</dimen>', r'<item \1 type="dimen" format="fraction">\2</item>', text)
            text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", once, text, flags=re.S)
            text = re.sub(r'\s*<item name="(android:\w+)"[^>]*>[^<]*</item>',
                          lambda m: "" if newer(m.group(1)) else m.group(0), text)
        open(path, "w", encoding="utf-8").write(text)
    if ids:
        os.makedirs(os.path.join(res, "values"), exist_ok=True)
        open(os.path.join(res, "values", "aapt-ids.xml"), "w", encoding="utf-8").write(
            "<resources>\n" + "".join('  <item type="id" name="%s"/>\n' % i for i in ids) + "</resources>\n")

classes = os.path.join(target, "classes")
files = os.path.join(target, "aar-files")
for name in sorted(os.listdir(files)) if os.path.isdir(files) else []:
    folder = os.path.join(aar_dir, name[:-len(".aar")])
    if os.path.isdir(folder):
        continue
    with zipfile.ZipFile(os.path.join(files, name)) as aar:
        for entry in aar.namelist():
            level = re.match(r"res/[^/]*-v(\d+)/", entry)
            if level and int(level.group(1)) > 29:
                continue  # what Debian's framework-res.apk (API 29) lacks the attributes for
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    jar.extractall(classes, [e for e in jar.namelist() if not e.startswith("META-INF/MANIFEST")])
            elif entry.startswith("res/") or entry in ("AndroidManifest.xml", "R.txt"):
                aar.extract(entry, folder)
    for_aapt(os.path.join(folder, "res"))
    os.makedirs(folder, exist_ok=True)
libs = []  # (package, folder)
for name in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
    folder = os.path.join(aar_dir, name)
    manifest = os.path.join(folder, "AndroidManifest.xml")
    if not os.path.isfile(manifest):
        continue
    package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
    libs.append((package, folder))

symbols = os.path.join(target, "r-symbols")
os.makedirs(symbols, exist_ok=True)
os.makedirs(os.path.join(src_out, "com", "lordazo"), exist_ok=True)
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(root, "src/main/AndroidManifest.xml"), "-S", os.path.join(root, "src/main/res")]
for _, folder in libs:
    if os.path.isdir(os.path.join(folder, "res")):
        command += ["-S", os.path.join(folder, "res")]
if os.path.isdir(os.path.join(root, "src/main/assets")):
    command += ["-A", os.path.join(root, "src/main/assets")]
command += ["-I", framework, "-J", src_out, "--output-text-symbols", symbols,
            "-F", os.path.join(target, "resources.ap_")]
subprocess.run(command, check=True)

linked = {}
for line in open(os.path.join(symbols, "R.txt"), encoding="utf-8"):
    kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
    linked[(rtype, name)] = (kind, value)

for package, folder in libs:
    rtxt = os.path.join(folder, "R.txt")
    if package == "com.lordazo" or not os.path.isfile(rtxt) or os.path.getsize(rtxt) == 0:
        continue
    types, alias = {}, {}
    for line in open(rtxt, encoding="utf-8"):
        parts = line.split(" ", 3)
        if len(parts) == 4 and (parts[1], parts[2]) in linked:
            types.setdefault(parts[1], []).append(parts[2])
        elif len(parts) == 4 and parts[1] == "styleable" and "_android_" in parts[2]:
            # An android: attribute that framework-res.apk lacks was dropped from its styleable
            # (see newer); its index reads the library's own attribute of that name, where there
            # is one (ColorStateListItem_android_lStar reads ColorStateListItem_lStar).
            own = parts[2].replace("_android_", "_", 1)
            if ("styleable", own) in linked:
                types.setdefault("styleable", []).append(parts[2])
                alias[parts[2]] = own
    out = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted(types):
        out.append("  public static final class %s {" % rtype)
        for name in types[rtype]:
            kind, value = linked[(rtype, alias.get(name, name))]
            out.append("    public static final %s %s = %s;" % (kind, name, value))
        out.append("  }")
    out.append("}")
    path = os.path.join(src_out, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w", encoding="utf-8").write("\n".join(out) + "\n")
