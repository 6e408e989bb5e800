#!/usr/bin/env python3
"""The build's Android step, run by Maven in generate-sources.

Maven lists the AARs (target/aar-main.txt, target/aar-test.txt); this script unpacks their classes
into target/classes (test-only ones into target/test-classes), compiles src/main/res with the
libraries' res through Debian's aapt 1 into target/resources.ap_, writes one R class per library
package with the final ids, and points Robolectric at the result. The committed R.java stays the
app's R class: values/public.xml, made here from it, pins each resource to the id that R.java names.
"""
import os, re, shutil, subprocess, sys, zipfile

root, framework = sys.argv[1], sys.argv[2]
target = os.path.join(root, "target")
APP = "st.loud.air.horn.prank.sound"
FILE_TYPES = ("anim", "animator", "color", "drawable", "font", "layout", "menu", "mipmap", "raw", "xml")


def aars(name):
    path = os.path.join(target, name)
    text = open(path).read().strip() if os.path.exists(path) else ""
    return [p for p in text.split(os.pathsep) if p]


def unpack(aar, classes_dir):
    out = os.path.join(target, "aar", os.path.basename(aar)[:-4])
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
    jars = [os.path.join(out, "classes.jar")]
    libs = os.path.join(out, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes_dir, [n for n in z.namelist() if not n.endswith("module-info.class")])
    return out


def patch_res(src, dst):
    """Edits a copy of a library's res (built by aapt2) into what aapt 1 accepts."""
    for folder in sorted(os.listdir(src)):
        version = re.search(r"-v(\d+)", folder)
        if version and int(version.group(1)) >= 31:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, name), os.path.join(dst, folder, name)
            if not name.endswith(".xml"):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding="utf-8").read()
            if folder.startswith("values"):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<attr [^>]*name="android:[^>]*>',
                              lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
                text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(d, "w", encoding="utf-8").write(text)


def defined_resources(res):
    """{(type, R name): resource name} of every resource that res defines; ids from layouts too."""
    found = {}
    for folder in os.listdir(res):
        kind = folder.split("-")[0]
        for name in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, name)
            if kind in FILE_TYPES:
                found[(kind, name.split(".")[0])] = name.split(".")[0]
            if name.endswith(".xml"):
                text = open(path, encoding="utf-8").read()
                found.update({("id", i): i for i in re.findall(r'"@\+?id/(\w+)"', text)})
                if kind == "values":
                    for tag, attrs in re.findall(r"<([\w-]+)\s([^>]*?name=\"[^\"]+\"[^>]*)>", text):
                        name_ = re.search(r'name="([^"]+)"', attrs).group(1)
                        kind_ = re.search(r'type="(\w+)"', attrs) if tag == "item" else None
                        found[(kind_.group(1) if kind_ else tag.split("-")[-1], name_.replace(".", "_"))] = name_
    return found


def public_xml(res):
    """public.xml for each resource of R.java that res defines (attr is left to aapt 1); an id that
    only a layout's @+id makes is declared here too, as aapt 1 pins no other."""
    r_java = open(os.path.join(root, "src/main/java", APP.replace(".", "/"), "R.java")).read()
    defined = defined_resources(res)
    lines = []
    for kind, body in re.findall(r"class (\w+) \{(.*?)\n  \}", r_java, re.S):
        for name, value in re.findall(r"int (\w+) = (0x[0-9a-f]+);", body):
            if kind != "attr" and (kind, name) in defined:
                if kind == "id":
                    lines.append('  <item type="id" name="%s"/>' % name)
                lines.append('  <public type="%s" name="%s" id="%s"/>' % (kind, defined[(kind, name)], value))
    return '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % "\n".join(lines)


def symbols(path):
    """R.txt lines as {(type, name): (java type, value)}."""
    table = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def write_r(package, lib_symbols, app):
    classes = {}
    for (kind, name) in sorted(lib_symbols):
        entry = app.get((kind, name))
        if entry is None and kind == "styleable":
            # android:lStar is unknown to aapt 1's framework: its index falls back to lStar's.
            entry = app.get((kind, name.replace("_android_", "_")))
        if entry is not None:
            java_type, value = entry
            if java_type == "int[]":
                value = "{ " + value.strip("{} ") + " }"
            classes.setdefault(kind, []).append("    public static final %s %s = %s;" % (java_type, name, value))
    out = os.path.join(target, "generated-sources", "r", package.replace(".", "/"))
    os.makedirs(out, exist_ok=True)
    body = "".join("  public static final class %s {\n%s\n  }\n" % (k, "\n".join(v)) for k, v in classes.items())
    open(os.path.join(out, "R.java"), "w").write("package %s;\n\npublic final class R {\n%s}\n" % (package, body))


def main():
    main_aars = aars("aar-main.txt")
    test_aars = [a for a in aars("aar-test.txt") if a not in main_aars]
    classes, test_classes = os.path.join(target, "classes"), os.path.join(target, "test-classes")
    libraries = [unpack(a, classes) for a in main_aars]
    for a in test_aars:
        unpack(a, test_classes)

    res_dirs, packages = [], {}
    app_res = os.path.join(target, "res", "app")
    shutil.rmtree(os.path.join(target, "res"), ignore_errors=True)
    shutil.copytree(os.path.join(root, "src/main/res"), app_res)
    os.makedirs(os.path.join(app_res, "values"), exist_ok=True)
    open(os.path.join(app_res, "values", "public.xml"), "w").write(public_xml(app_res))
    for lib in libraries:
        manifest = open(os.path.join(lib, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if os.path.isdir(os.path.join(lib, "res")) and os.listdir(os.path.join(lib, "res")):
            dst = os.path.join(target, "res", os.path.basename(lib))
            patch_res(os.path.join(lib, "res"), dst)
            res_dirs.append(dst)
        r_txt = os.path.join(lib, "R.txt")
        if os.path.exists(r_txt):
            packages.setdefault(package, {}).update(symbols(r_txt))

    r_dir = os.path.join(target, "aapt")
    os.makedirs(r_dir, exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
               "-M", os.path.join(root, "src/main/AndroidManifest.xml"), "-I", framework, "-S", app_res]
    for d in res_dirs:
        command += ["-S", d]
    command += ["-F", os.path.join(target, "resources.ap_"), "-J", r_dir, "--output-text-symbols", r_dir]
    subprocess.run(command, check=True)

    app = symbols(os.path.join(r_dir, "R.txt"))
    shutil.rmtree(os.path.join(target, "generated-sources", "r"), ignore_errors=True)
    for package, lib_symbols in packages.items():
        if package != APP:
            write_r(package, lib_symbols, app)

    config = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, "test_config.properties"), "w").write(
        "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n" % (
            os.path.join(root, "src/main/AndroidManifest.xml"), os.path.join(target, "resources.ap_"), APP))


main()
