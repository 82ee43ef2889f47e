#!/usr/bin/env python3
"""Android build step for Maven (phase initialize), after dependency:copy-dependencies put the AARs
in target/aars:
- unpacks each AAR's classes.jar and libs/*.jar into target/classes (androidx.test into test-classes);
- compiles src/main/res with the AARs' res/ by Debian's aapt into target/resources.ap_, with the ids
  of the given com.example.scrappy.R pinned through a generated public.xml;
- writes the libraries' R classes to target/generated-sources/r (the app keeps its given R.java);
- tells Robolectric where the manifest and resources are (com/android/tools/test_config.properties).
"""
import os, re, shutil, subprocess, sys, zipfile
from xml.etree import ElementTree

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(base, "target")
manifest = os.path.join(base, "src/main/AndroidManifest.xml")
app_res = os.path.join(base, "src/main/res")
gen = os.path.join(target, "generated-sources/r")
work = os.path.join(target, "android")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"

# aapt takes library res/ dependents first: earlier directories win.
ORDER = ["material", "viewpager2", "constraintlayout", "appcompat", "appcompat-resources", "fragment",
         "activity", "recyclerview", "drawerlayout", "coordinatorlayout", "cardview", "transition",
         "vectordrawable-animated", "vectordrawable", "customview", "core"]


def unpack_aars():
    aars = []
    for root, _, files in os.walk(os.path.join(target, "aars")):
        aars += [os.path.join(root, f) for f in files if f.endswith(".aar")]
    libs = []
    for aar in sorted(aars):
        rel = os.path.relpath(aar, os.path.join(target, "aars")).split(os.sep)
        group, artifact = ".".join(rel[:-3]), rel[-3]
        out = os.path.join(work, "aar", group + "." + artifact)
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        classes = os.path.join(target, "test-classes" if group.startswith("androidx.test") else "classes")
        jars = [os.path.join(out, "classes.jar")]
        if os.path.isdir(os.path.join(out, "libs")):
            jars += [os.path.join(out, "libs", j) for j in os.listdir(os.path.join(out, "libs"))]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if n != "META-INF/MANIFEST.MF"])
        if not group.startswith("androidx.test"):
            libs.append((artifact, out))
    return libs


def fix_library_res(artifact, res, ids):
    """Copies a library's res/ into a form aapt1 accepts."""
    out = os.path.join(work, "res", artifact)
    shutil.rmtree(out, ignore_errors=True)
    shutil.copytree(res, out)
    for root, _, files in os.walk(out):
        for f in files:
            path = os.path.join(root, f)
            if not f.endswith(".xml"):
                continue
            text = open(path, encoding="utf-8").read()
            if os.path.basename(root).startswith("values"):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
                text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
            else:
                ids.update(re.findall(r'@\+id/([A-Za-z0-9_.]+)', text))
            open(path, "w", encoding="utf-8").write(text)
    return out


def defined_app_resources():
    """(type, name) of every resource src/main/res defines."""
    found = set()
    for folder in os.listdir(app_res):
        kind = folder.split("-")[0]
        for f in os.listdir(os.path.join(app_res, folder)):
            path = os.path.join(app_res, folder, f)
            if kind != "values":
                found.add((kind, os.path.splitext(f)[0]))
            if f.endswith(".xml"):
                root = ElementTree.parse(path).getroot()
                for el in root.iter():
                    for value in el.attrib.values():
                        found.update(("id", i) for i in re.findall(r'^@\+id/(\w+)$', value))
                if kind == "values":
                    for el in root:
                        kind_of = el.get("type") if el.tag == "item" else el.tag
                        kind_of = {"string-array": "array", "integer-array": "array"}.get(kind_of, kind_of)
                        if el.get("name"):
                            found.add((kind_of, el.get("name")))
    return {(k, n.replace(".", "_")): n for k, n in found}


def write_public_xml():
    defined = defined_app_resources()
    # aapt counts an @+id of a layout as undefined for public.xml: declare the app's ids as values too.
    entries = ['  <item type="id" name="%s"/>' % n for (k, _), n in defined.items() if k == "id"]
    given = open(os.path.join(base, "src/main/java/com/example/scrappy/R.java"), encoding="utf-8").read()
    for kind, body in re.findall(r'static final class (\w+) \{(.*?)\n    \}', given, re.S):
        for name, value in re.findall(r'int (\w+) = (-?\d+);', body):
            if (kind, name) in defined:
                entries.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, defined[(kind, name)], int(value)))
    out = os.path.join(work, "public/values")
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "public.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n" + "\n".join(entries) + "\n</resources>\n")
    return os.path.dirname(out)


def main():
    libs = unpack_aars()
    ids, res_dirs, packages = set(), [], []
    rank = lambda lib: ORDER.index(lib[0]) if lib[0] in ORDER else len(ORDER)
    for artifact, out in sorted(libs, key=rank):
        if os.path.isdir(os.path.join(out, "res")):
            res_dirs.append(fix_library_res(artifact, os.path.join(out, "res"), ids))
        r_txt = os.path.join(out, "R.txt")
        if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
            packages.append(ElementTree.parse(os.path.join(out, "AndroidManifest.xml")).getroot().get("package"))
    ids_dir = os.path.join(work, "ids/values")
    os.makedirs(ids_dir, exist_ok=True)
    with open(os.path.join(ids_dir, "ids.xml"), "w") as f:
        f.write("<resources>\n%s\n</resources>\n" % "\n".join('  <item type="id" name="%s"/>' % i for i in sorted(ids)))
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id", "-M", manifest,
               "-S", app_res, "-S", write_public_xml()]
    for d in res_dirs + [os.path.dirname(ids_dir)]:
        command += ["-S", d]
    command += ["-I", FRAMEWORK, "-J", gen, "--extra-packages", ":".join(sorted(set(packages))),
                "-F", os.path.join(target, "resources.ap_")]
    if subprocess.call(command) != 0:
        sys.exit(1)
    os.remove(os.path.join(gen, "com/example/scrappy/R.java"))
    config = os.path.join(target, "test-classes/com/android/tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.example.scrappy\n"
                % (manifest, os.path.join(target, "resources.ap_")))


main()
