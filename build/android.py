#!/usr/bin/env python3
"""The Android part of the build, run by Maven in generate-sources.

1. Unpacks each AAR that Maven copied to target/aars: its classes.jar (and libs/*.jar)
   go into target/classes (target/test-classes for test-only AARs), its res is kept.
2. Rewrites the few things in the AARs' XML that Debian's aapt can't read.
3. Runs aapt once over src/main/res and every AAR's res: one set of ids, an R class for
   each package that the code imports R from and for each AAR's package, and the
   resource APK (target/resources.ap_).
4. Writes Robolectric's test_config.properties, which points it at that APK.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGES = ["com.dalriza.base", "com.dalriza.main", "com.dalriza.home", "com.dalriza.record",
                "com.dalriza.user", "com.dalriza.work", "com.dalriza.device", "com.galnelor.follow",
                "com.galnelor.message", "com.galnelor.note", "com.hb.web", "com.dalriza.ecg"]
NO_RES = ("support-",)  # the support library: classes only, its res would clash with AndroidX

base = sys.argv[1]
target = os.path.join(base, "target")
manifest = os.path.join(base, "src/main/AndroidManifest.xml")


def unzip_classes(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith(".class") and not n.startswith("META-INF/"):
                z.extract(n, dest)


def rewrite(path):
    with open(path, encoding="utf-8") as f:
        text = f.read()
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    new = new.replace('"@id/', '"@+id/')
    new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', new)
    new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
    # attributes newer than Debian's framework-res (API 29) are read as the app's own attribute
    new = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', new)
    new = re.sub(r'\s+android:lStar="[^"]*"', '', new)
    if new != text:
        with open(path, "w", encoding="utf-8") as f:
            f.write(new)


def unpack(folder, classes):
    res_dirs, packages = [], []
    if not os.path.isdir(folder):
        return res_dirs, packages
    for aar in sorted(os.listdir(folder)):
        if not aar.endswith(".aar"):
            continue
        out = os.path.join(target, "aar", aar[:-4])
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(folder, aar)) as z:
            z.extractall(out)
        jars = [os.path.join(out, "classes.jar")]
        libs = os.path.join(out, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                unzip_classes(jar, classes)
        if aar.startswith(NO_RES):
            continue
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            for root, _, files in os.walk(res):
                for n in files:
                    if n.endswith(".xml"):
                        rewrite(os.path.join(root, n))
            res_dirs.append(res)
        m = re.search(r'package="([^"]+)"', open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read())
        if m:
            packages.append(m.group(1))
    return res_dirs, packages


def patch_r(r_dir):
    """core's ColorStateListItem_android_lStar: the index of the app's own lStar attribute."""
    for root, _, files in os.walk(r_dir):
        for n in files:
            if n != "R.java":
                continue
            p = os.path.join(root, n)
            text = open(p, encoding="utf-8").read()
            m = re.search(r'public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);', text)
            if m and "ColorStateListItem_android_lStar" not in text:
                text = text.replace(m.group(0), m.group(0) + "\n        public static int ColorStateListItem_android_lStar = " + m.group(2) + ";")
                open(p, "w", encoding="utf-8").write(text)


def main():
    classes = os.path.join(target, "classes")
    test_classes = os.path.join(target, "test-classes")
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = unpack(os.path.join(target, "aars", "main"), classes)
    main_aars = set(os.listdir(os.path.join(target, "aars", "main")))
    test_dir = os.path.join(target, "aars", "test")
    only_test = os.path.join(target, "aars", "test-only")
    shutil.rmtree(only_test, ignore_errors=True)
    os.makedirs(only_test)
    for aar in os.listdir(test_dir) if os.path.isdir(test_dir) else []:
        if aar not in main_aars:
            shutil.copy(os.path.join(test_dir, aar), only_test)
    unpack(only_test, test_classes)

    r_dir = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    apk = os.path.join(target, "resources.ap_")
    extra = APP_PACKAGES + packages
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
           "-M", manifest, "-S", os.path.join(base, "src/main/res")]
    for r in res_dirs:
        cmd += ["-S", r]
    assets = os.path.join(base, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "--extra-packages", ":".join(sorted(set(extra))), "-J", r_dir, "-F", apk]
    subprocess.run(cmd, check=True)
    patch_r(r_dir)

    config = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.daliangqing.patient\n"
                % (apk, manifest))


main()
