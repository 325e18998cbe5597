#!/usr/bin/env python3
"""Build step for the Android parts that Maven lacks (called by pom.xml in generate-sources).

Unpacks the AARs that maven-dependency-plugin copied (their jars into target/classes, test-only
ones into target/test-classes), fixes up copies of their res/ for Debian's aapt v1, compiles all
resources with aapt into R classes and the resource package, and writes the config Robolectric
reads. Usage: android.py <target dir>
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# packages of stand-ins (stubs/) whose R the code imports; their resources are in stubs/res
STUB_PACKAGES = [
    "com.minkasu.android.twofa",
    "com.freshchat.consumer.sdk",
    "com.payu.ui",
    "com.payu.cardscanner",
    "com.payu.otpassist",
]
target = os.path.abspath(sys.argv[1])
root = os.path.dirname(target)


def unpack(aar, into):
    """Unzips one AAR under target/aar-x and its jars into `into`; returns (package, res dir)."""
    name = os.path.basename(aar)[:-4]
    out = os.path.join(target, "aar-x", name)
    if not os.path.exists(os.path.join(out, ".done")):
        shutil.rmtree(out, ignore_errors=True)
        zipfile.ZipFile(aar).extractall(out)
        if os.path.isdir(os.path.join(out, "res")):
            fix_res(os.path.join(out, "res"))
        open(os.path.join(out, ".done"), "w").close()
    stamp = os.path.join(into, ".aar-" + name)
    if not os.path.exists(stamp):
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(into, [n for n in z.namelist() if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
        open(stamp, "w").close()
    manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    res = os.path.join(out, "res")
    return package, res if os.path.isdir(res) and os.listdir(res) else None


def fix_res(res):
    """Rewrites what aapt v1 (API 29) refuses in a library's res copy."""
    for folder in os.listdir(res):
        m = re.search(r"-v(\d+)", folder)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, folder))
    macros = {}
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value.strip()
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        new = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], new)
        new = re.sub(r'\sandroid:lStar="[^"]*"', "", new)
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            new = re.sub(r"<id name=", '<item type="id" name=', new)
            new = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', new)
            new = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", new)
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
            new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                         r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
        if os.path.basename(os.path.dirname(path)).startswith("layout"):
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def main():
    packages, res_dirs = [], []
    main_aars = sorted(glob.glob(os.path.join(target, "aar", "main", "*.aar")))
    main_names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in sorted(glob.glob(os.path.join(target, "aar", "test", "*.aar")))
                 if os.path.basename(a) not in main_names]
    for aars, into in ((main_aars, "classes"), (test_aars, "test-classes")):
        os.makedirs(os.path.join(target, into), exist_ok=True)
        for aar in aars:
            package, res = unpack(aar, os.path.join(target, into))
            if into == "classes":
                if package not in packages:
                    packages.append(package)
                if res:
                    res_dirs.append(res)
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    app_res = [d for d in (os.path.join(root, "src/main/res"), os.path.join(root, "stubs/res")) if os.path.isdir(d)]
    manifest = os.path.join(root, "src/main/AndroidManifest.xml")
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-J", gen, "-F", apk,
           "--extra-packages", ":".join(packages + STUB_PACKAGES)]
    for d in app_res + res_dirs:
        cmd += ["-S", d]
    if os.path.isdir(os.path.join(root, "src/main/assets")):
        cmd += ["-A", os.path.join(root, "src/main/assets")]
    subprocess.run(cmd, check=True)
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.ixvenex.poker\n"
                % (manifest, apk))


if __name__ == "__main__":
    main()
