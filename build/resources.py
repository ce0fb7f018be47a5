#!/usr/bin/env python3
"""Build step: the R classes and the resource APK, made by Debian's aapt (aapt 1, framework API 29).

  resources.py TARGET_DIR FRAMEWORK_RES_APK

Unpacks the AARs (TARGET_DIR/aar-files, TARGET_DIR/aar-test-files) to TARGET_DIR/aar and aar-test.
Copies each unpacked AAR's res/ (TARGET_DIR/aar/*/res) to TARGET_DIR/aar-res and makes the copy
readable to aapt 1 against the API 29 framework (the libraries write for aapt 2 and newer SDKs):
<macro>s expanded, folders qualified -v30 and up dropped, android: attributes that API 29 lacks
dropped, android: attrs in styleables without a format, @id/ in layouts as @+id/, % dimens plain.
Then `aapt package` compiles src/main/res over them, writes R.java for the app package, every
AAR's package and every R package the sources import into TARGET_DIR/src, the resource APK to
TARGET_DIR/resources.ap_, and Robolectric's test_config.properties beside the test classes.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

target, framework = sys.argv[1], sys.argv[2]
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
app_package = "ru.telbevia.app"
manifest = os.path.join(root, "src/main/AndroidManifest.xml")
own_res = os.path.join(root, "src/main/res")
out_res = os.path.join(target, "aar-res")
src = os.path.join(target, "src")


def unpack(files, dest):
    for name in sorted(os.listdir(files)) if os.path.isdir(files) else []:
        out = os.path.join(dest, name[:-len(".aar")])
        if not os.path.isdir(out) or os.path.getmtime(out) < os.path.getmtime(os.path.join(files, name)):
            shutil.rmtree(out, ignore_errors=True)
            zipfile.ZipFile(os.path.join(files, name)).extractall(out)


unpack(os.path.join(target, "aar-files"), os.path.join(target, "aar"))
unpack(os.path.join(target, "aar-test-files"), os.path.join(target, "aar-test"))


def framework_attrs():
    cache = os.path.join(target, "framework-attrs.txt")
    if not os.path.exists(cache):
        dump = subprocess.run(["aapt", "dump", "resources", framework], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r"android:attr/([A-Za-z0-9_]+)", dump)))
        with open(cache, "w") as f:
            f.write("\n".join(names))
    with open(cache) as f:
        return set(f.read().split())


ATTRS = framework_attrs()
QUALIFIED_NEW = re.compile(r"-v(\d+)$")


def known(name):
    return name in ATTRS


MACROS = {}
DEFINED = set()
FORMATTED = set()


def expand_macros(text):
    return re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: MACROS[m.group(1)], text)


def own_attr(m, top=False):
    """An attr with a format or values is defined once over all libraries; later ones only name it."""
    name = m.group(1)
    if name.startswith("android:") or ("format=" not in m.group(0) and "</attr>" not in m.group(0)):
        return m.group(0)
    if name in DEFINED:
        return "" if top else '<attr name="%s"/>' % name
    DEFINED.add(name)
    return m.group(0)


ATTR = r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?(?:/>|>.*?</attr>)'


def fix_values(text):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    text = expand_macros(text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'\s*<(?:staging-public-group|staging-public-group-final|overlayable)\b.*?</(?:staging-public-group|staging-public-group-final|overlayable)>',
                  "", text, flags=re.S)
    # items and styleable attrs that name an android: attribute API 29 lacks
    text = re.sub(r'\s*<item name="android:([A-Za-z0-9_]+)"[^>]*?(?:/>|>.*?</item>)',
                  lambda m: m.group(0) if known(m.group(1)) else "", text, flags=re.S)
    # (one that a styleable names becomes a local attr android_X, so that its index field stays)
    text = re.sub(r'\s*<attr\b[^>]*?\bname="android:([A-Za-z0-9_]+)"[^>]*?(?:/>|>.*?</attr>)',
                  lambda m: m.group(0) if known(m.group(1)) else
                  '<attr name="android_%s" format="reference|string|integer|boolean|color|float|dimension|fraction"/>'
                  % m.group(1), text, flags=re.S)

    def styleable(m):
        seen, parts = set(), []
        for attr in re.finditer(ATTR, m.group(2), flags=re.S):
            name = attr.group(1)
            if name in seen:
                continue
            seen.add(name)
            parts.append('<attr name="%s"/>' % name if name.startswith("android:") else attr.group(0))
        return m.group(1) + "\n".join(parts) + m.group(3)

    text = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)
    blocks = []

    def keep(m):
        blocks.append(re.sub(ATTR, own_attr, m.group(0), flags=re.S))
        return "\0%d\0" % (len(blocks) - 1)

    text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', keep, text, flags=re.S)
    # a top-level attr without a format only declares it: dropped where a library gives its format
    text = re.sub(r'\s*<attr name="([^"]+)"\s*/>', lambda m: "" if m.group(1) in FORMATTED else m.group(0), text)
    text = re.sub(ATTR, lambda m: own_attr(m, top=True), text, flags=re.S)
    text = re.sub(r"\0(\d+)\0", lambda m: blocks[int(m.group(1))], text)
    text = re.sub(r'(<dimen name="[^"]+">)\s*-?[0-9.]+%\s*(</dimen>)', r"\g<1>0dp\2", text)
    return text


def fix_xml(text, layout):
    text = expand_macros(text)
    text = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"', lambda m: m.group(0) if known(m.group(1)) else "", text)
    if layout:
        text = text.replace('"@id/', '"@+id/')
    return text


def copy_res(src_res, dst_res):
    for folder in os.listdir(src_res):
        m = QUALIFIED_NEW.search(folder)
        if m and int(m.group(1)) >= 30:
            continue
        src_dir, dst_dir = os.path.join(src_res, folder), os.path.join(dst_res, folder)
        os.makedirs(dst_dir, exist_ok=True)
        for name in os.listdir(src_dir):
            path = os.path.join(src_dir, name)
            if not name.endswith(".xml"):
                shutil.copyfile(path, os.path.join(dst_dir, name))
                continue
            with open(path, encoding="utf-8") as f:
                text = f.read()
            text = fix_values(text) if folder.startswith("values") else fix_xml(text, folder.startswith("layout"))
            with open(os.path.join(dst_dir, name), "w", encoding="utf-8") as f:
                f.write(text)


def aar_package(aar_dir):
    with open(os.path.join(aar_dir, "AndroidManifest.xml"), encoding="utf-8") as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


aar_root = os.path.join(target, "aar")
libs = []
stamp = os.path.join(out_res, ".done")
for name in sorted(os.listdir(aar_root)):
    aar_dir = os.path.join(aar_root, name)
    res = os.path.join(aar_dir, "res")
    if os.path.isdir(res) and os.listdir(res):
        libs.append((aar_package(aar_dir), os.path.join(out_res, name)))
    elif os.path.exists(os.path.join(aar_dir, "AndroidManifest.xml")):
        libs.append((aar_package(aar_dir), None))
if not os.path.exists(stamp):
    shutil.rmtree(out_res, ignore_errors=True)
    for name in sorted(os.listdir(aar_root)):
        values = os.path.join(aar_root, name, "res/values/values.xml")
        if os.path.exists(values):
            with open(values, encoding="utf-8") as f:
                text = f.read()
            MACROS.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
            FORMATTED.update(m.group(1) for m in re.finditer(ATTR, text, flags=re.S)
                             if "format=" in m.group(0) or "</attr>" in m.group(0))
    for name in sorted(os.listdir(aar_root)):
        res = os.path.join(aar_root, name, "res")
        if os.path.isdir(res) and os.listdir(res):
            copy_res(res, os.path.join(out_res, name))
    open(stamp, "w").close()

# every R package the sources import, less those whose R the sources hold themselves
imported = set()
for dirpath, _, files in os.walk(src):
    for name in files:
        if name.endswith((".kt", ".java")) and not name == "R.java":
            with open(os.path.join(dirpath, name), encoding="utf-8", errors="replace") as f:
                text = f.read()
                imported.update(re.findall(r"^import ([a-z0-9_.]+)\.R(?:\.[a-z]+)?;?\s*$", text, flags=re.M))
                # a file that names R without importing one uses its own package's R
                if re.search(r"(?<![\w.])R\.[a-z]+\.", text) and not re.search(r"^import [\w.]+\.R;?\s*$", text, flags=re.M):
                    imported.update(re.findall(r"^package ([a-z0-9_.]+)", text, flags=re.M)[:1])
packages = sorted(({p for p, _ in libs} | imported) - {app_package}
                  - {p for p in imported if os.path.exists(os.path.join(root, "src/main/java", p.replace(".", "/"), "R.java"))}
                  - {"com.caltazo.sdkv2"})

os.makedirs(own_res, exist_ok=True)
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", framework, "-J", src, "-F", os.path.join(target, "resources.ap_"),
           "--custom-package", app_package, "--extra-packages", ":".join(packages), "-S", own_res]
for _, res in libs:
    if res:
        command += ["-S", res]
subprocess.run(command, check=True)

config_dir = os.path.join(target, "test-classes/com/android/tools")
os.makedirs(config_dir, exist_ok=True)
assets = os.path.join(root, "src/main/assets")
with open(os.path.join(config_dir, "test_config.properties"), "w") as f:
    f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
    f.write("android_merged_manifest=%s\n" % manifest)
    f.write("android_merged_assets=%s\n" % assets)
    f.write("android_custom_package=%s\n" % app_package)
