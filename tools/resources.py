#!/usr/bin/env python3
"""Build step (run by Maven in generate-sources): puts each AAR's classes on the class paths and makes the
resource table with Debian's aapt: the R classes of every R package the code uses and the resource package
(target/resources.ap_) that Robolectric reads. Usage: resources.py FRAMEWORK_RES_APK"""
import hashlib, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

FRAMEWORK = sys.argv[1]
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
# R packages of the project's own code (ru.evtatia.sdk.core_api keeps its hand-written R).
PROJECT_PACKAGES = ["ru.evtatia.sdk.auth", "ru.evtatia.sdk.gui.gui", "ru.evtatia.sdk.guiCompose",
                    "ru.evtatia.sdk.kassa.payments", "ru.evtatia.sdk.two_fa", "payment.spay", "spay.sdk"]


def unpack(kind, skip):
    """Unzips each AAR's classes.jar into the class output folder once; returns {name: (package, res dir)}."""
    out_dir = os.path.join(TARGET, "classes" if kind == "main" else "test-classes")
    libs = {}
    folder = os.path.join(TARGET, "aar", kind)
    for name in sorted(os.listdir(folder)) if os.path.isdir(folder) else []:
        if not name.endswith(".aar") or name in skip:
            continue
        base = name[:-4]
        res_dir = os.path.join(TARGET, "aar", "res", base)
        with zipfile.ZipFile(os.path.join(folder, name)) as aar:
            names = aar.namelist()
            package = re.search(rb'package="([^"]+)"', aar.read("AndroidManifest.xml")).group(1).decode()
            stamp, size = os.path.join(TARGET, "aar", base + ".done"), str(os.path.getsize(aar.filename))
            if not os.path.exists(stamp) or open(stamp).read() != size:  # a new version is unpacked anew
                if "classes.jar" in names:
                    jar_path = os.path.join(TARGET, "aar", base + ".jar")
                    with open(jar_path, "wb") as f:
                        f.write(aar.read("classes.jar"))
                    with zipfile.ZipFile(jar_path) as jar:
                        jar.extractall(out_dir, [n for n in jar.namelist() if not n.startswith("META-INF/")
                                                 or n.startswith("META-INF/services/") or n.endswith(".kotlin_module")])
                aar.extractall(res_dir, [n for n in names if n.startswith("res/")])
                open(stamp, "w").write(size)
                if os.path.exists(os.path.join(TARGET, "aar", "filtered.done")):
                    os.remove(os.path.join(TARGET, "aar", "filtered.done"))
        r_txt = "R.txt" in names and aar.getinfo("R.txt").file_size > 0
        libs[name] = (package if r_txt else None, os.path.join(res_dir, "res"))
    return libs


def framework_attrs():
    """Names of the attributes the framework package that aapt links against knows."""
    cache = os.path.join(TARGET, "framework-attrs.txt")
    if not os.path.exists(cache):
        dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        with open(cache, "w") as f:
            f.write("\n".join(sorted(set(re.findall(r"android:attr/(\w+)", dump)))))
    return set(open(cache).read().split())


def fit_for_aapt(res_dir, known):
    """aapt links against an older framework and reads an older values format: drop what names framework
    attributes it lacks, write <id> as <item type="id">, and keep one of each attribute in a styleable."""
    for ns, uri in [("android", "http://schemas.android.com/apk/res/android"), ("tools", "http://schemas.android.com/tools"),
                    ("xliff", "urn:oasis:names:tc:xliff:document:1.2"), ("app", "http://schemas.android.com/apk/res-auto")]:
        ET.register_namespace(ns, uri)
    macros = {}  # <macro> is newer than aapt: its uses take its value
    for folder, _, files in os.walk(res_dir):
        for file in files:
            if os.path.basename(folder).startswith("values"):
                text = open(os.path.join(folder, file), encoding="utf-8").read()
                macros.update(re.findall(r'<macro name="(\w+)">([^<]*)</macro>', text))
    unknown = lambda text: any(a not in known for a in re.findall(r"(?:\?android:attr/|\?android:|^android:)(\w+)", text or ""))
    for folder in os.listdir(res_dir):  # folders for newer platforms name what this framework lacks
        version = re.search(r"-v(\d+)$", folder)
        if version and int(version.group(1)) > 29:
            shutil.rmtree(os.path.join(res_dir, folder))
    for folder, _, files in os.walk(res_dir):
        for file in files:
            if not file.endswith(".xml"):
                continue
            path = os.path.join(folder, file)
            text = open(path, encoding="utf-8").read()
            if macros and "@macro/" in text:
                text = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], text)
                open(path, "w", encoding="utf-8").write(text)
            if not os.path.basename(folder).startswith("values"):
                fitted = text.replace('"@id/', '"@+id/')
                fitted = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: "" if m.group(1) not in known else m.group(0), fitted)
                fitted = re.sub(r'\s+[\w:]+="\?android:(?:attr/)?(\w+)"', lambda m: "" if m.group(1) not in known else m.group(0), fitted)
                if fitted != text:
                    open(path, "w", encoding="utf-8").write(fitted)
                continue
            tree = ET.parse(path)
            for parent in tree.getroot().iter():
                seen = set()
                for child in list(parent):
                    if child.tag == "id":
                        child.tag, child.attrib["type"] = "item", "id"
                    name = child.get("name", "")
                    if child.tag == "dimen" and (child.text or "").endswith("%"):
                        child.tag, child.attrib["type"], child.attrib["format"] = "item", "dimen", "fraction"
                    if child.tag == "attr" and name.startswith("android:"):
                        child.attrib.pop("format", None)
                    if parent.tag == "declare-styleable" and child.tag == "attr" and unknown(name):
                        # keeps the R field the library's code reads (android_X); it is never set, as the
                        # layouts lose android:X
                        child.attrib["name"], child.attrib["format"] = name.replace(":", "_"), "float"
                        name = child.get("name")
                    if unknown(name) or unknown(child.text) or child.tag == "macro" or (child.tag == "attr" and name in seen):
                        parent.remove(child)
                    seen.add(name)
            tree.write(path, encoding="utf-8", xml_declaration=True)


def main():
    # a change of this script makes the unpacked and fitted library resources anew
    digest = hashlib.sha1(open(os.path.abspath(__file__), "rb").read()).hexdigest()
    mark = os.path.join(TARGET, "aar", "script.sha1")
    if not os.path.exists(mark) or open(mark).read() != digest:
        shutil.rmtree(os.path.join(TARGET, "aar", "res"), ignore_errors=True)
        for name in os.listdir(os.path.join(TARGET, "aar")):
            if name.endswith(".done"):
                os.remove(os.path.join(TARGET, "aar", name))
        open(mark, "w").write(digest)
    main_libs = unpack("main", set())
    unpack("test", set(main_libs))
    known = framework_attrs()
    stamp = os.path.join(TARGET, "aar", "filtered.done")
    if not os.path.exists(stamp):
        for _, res in main_libs.values():
            if os.path.isdir(res):
                fit_for_aapt(res, known)
        open(stamp, "w").close()
    gen = os.path.join(TARGET, "generated-sources", "r")
    os.makedirs(gen, exist_ok=True)
    packages = PROJECT_PACKAGES + sorted({p for p, _ in main_libs.values() if p})
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", gen,
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK,
           "-F", os.path.join(TARGET, "resources.ap_"), "--extra-packages", ":".join(packages),
           "-S", os.path.join(ROOT, "src", "main", "res")]
    for _, res in main_libs.values():
        if os.path.isdir(res):
            cmd += ["-S", res]
    subprocess.run(cmd, check=True)


main()
