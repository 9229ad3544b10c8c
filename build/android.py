#!/usr/bin/env python3
"""Android steps Maven has no plugin for: unpacks the AARs onto the class path, copies the
sources that compile (all of src/main/java less build/excluded.txt), and links the resources
with Debian's aapt2, pinning every resource to the id that the first commit's R.java files give it."""
import glob
import os
import re
import shutil
import subprocess
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
TEST_AARS = ("monitor-", "espresso-", "runner-", "ext-junit")


def unpack_aars():
    """Each AAR's classes.jar and libs/*.jar go into target/classes (androidx.test's into test-classes)."""
    pkgs = []
    for aar in sorted(glob.glob(os.path.join(T, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(T, "aar", name)
        if not os.path.isdir(out):
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            dest = os.path.join(T, "test-classes" if name.startswith(TEST_AARS) else "classes")
            for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(dest)
        manifest = os.path.join(out, "AndroidManifest.xml")
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            if m:
                pkgs.append((name, m.group(1), out))
    return pkgs


def copy_sources():
    """Copies src/main/java to target/src, leaving out the files and folders build/excluded.txt names."""
    src = os.path.join(ROOT, "src", "main", "java")
    dst = os.path.join(T, "src")
    excluded = []
    path = os.path.join(ROOT, "build", "excluded.txt")
    if os.path.exists(path):
        for line in open(path, encoding="utf-8"):
            line = line.split("#", 1)[0].strip()
            if line:
                excluded.append(line)
    shutil.rmtree(dst, ignore_errors=True)
    for dirpath, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), src)
            if any(rel == e or rel.startswith(e.rstrip("/") + "/") for e in excluded):
                continue
            os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(dirpath, f), os.path.join(dst, rel))


def own_r_packages():
    return {os.path.dirname(os.path.relpath(p, os.path.join(ROOT, "src/main/java"))).replace("/", ".")
            for p in glob.glob(os.path.join(ROOT, "src/main/java/**/R.java"), recursive=True)}


def stable_ids(path):
    """pkg:type/name = 0x7f... for every id that the R.java files give."""
    ids = {}
    for r in glob.glob(os.path.join(ROOT, "src/main/java/**/R.java"), recursive=True):
        rtype = None
        for line in open(r, encoding="utf-8"):
            m = re.match(r"\s*public static final class (\w+)", line)
            if m:
                rtype = m.group(1)
                continue
            m = re.match(r"\s*public static (?:final )?int (\w+)\s*=\s*(-?\d+|0x[0-9a-fA-F]+);", line)
            if m and rtype and rtype != "styleable":
                value = int(m.group(2), 0) & 0xFFFFFFFF
                ids[(rtype, m.group(1))] = value
    with open(path, "w", encoding="utf-8") as f:
        for (rtype, name), value in sorted(ids.items()):
            f.write(f"com.zalmefen:{rtype}/{name} = 0x{value:08x}\n")


def compile_res(res, out):
    """aapt2 compile of one res folder; API 31+ folders are left out (framework-res here is API 29)."""
    tmp = out + ".res"
    shutil.rmtree(tmp, ignore_errors=True)
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)", d)
        if m and int(m.group(1)) >= 30:
            continue
        shutil.copytree(os.path.join(res, d), os.path.join(tmp, d))
    for xml in glob.glob(os.path.join(tmp, "values*", "*.xml")):
        text = open(xml, encoding="utf-8").read()
        fixed = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", text)
        fixed = re.sub(r'<attr name="android:lStar"[^>]*/>', "", fixed)
        if fixed != text:
            open(xml, "w", encoding="utf-8").write(fixed)
    subprocess.run(["aapt2", "compile", "--dir", tmp, "-o", out], check=True)


LSTAR = 0x01010647  # android:lStar (API 31); framework-res here is API 29, so compile_res drops it


def restore_lstar(rdir):
    """androidx.core reads R.styleable.ColorStateListItem_android_lStar when it inflates a colour
    selector; compile_res had to drop the attr, so it is put back into each generated R: the id
    into the (sorted) array, and every ColorStateListItem index recomputed."""
    for r in glob.glob(os.path.join(rdir, "**", "R.java"), recursive=True):
        text = open(r, encoding="utf-8").read()
        m = re.search(r"(int\[\] ColorStateListItem=\{)([^}]*)(\})", text)
        if not m or "ColorStateListItem_android_lStar" in text:
            continue
        ids = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
        names = {int(i): n for n, i in re.findall(r"int (ColorStateListItem_\w+)=(\d+);", text)}
        by_id = {ids[i]: n for i, n in names.items()}
        by_id[LSTAR] = "ColorStateListItem_android_lStar"
        new_ids = sorted(by_id)
        text = text[:m.start(2)] + "\n      " + ", ".join(f"0x{v:08x}" for v in new_ids) + "\n    " + text[m.end(2):]
        for n in names.values():
            text = re.sub(rf"int {n}=\d+;", f"int {n}={new_ids.index([k for k, v in by_id.items() if v == n][0])};", text)
        text = text.replace(
            "public static final int ColorStateListItem_android_color=",
            f"public static final int ColorStateListItem_android_lStar={new_ids.index(LSTAR)};\n"
            "    public static final int ColorStateListItem_android_color=", 1)
        open(r, "w", encoding="utf-8").write(text)


def link(pkgs):
    flat = os.path.join(T, "flat")
    os.makedirs(flat, exist_ok=True)
    inputs = []
    for name, _, out in pkgs:
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            z = os.path.join(flat, name + ".zip")
            if not os.path.exists(z):
                compile_res(res, z)
            inputs.append(z)
    own = os.path.join(flat, "main.zip")
    if os.path.exists(own):
        os.remove(own)
    compile_res(os.path.join(ROOT, "src/main/res"), own)
    inputs.append(own)
    stable = os.path.join(T, "stable-ids.txt")
    stable_ids(stable)
    rdir = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(rdir, ignore_errors=True)
    extra = sorted({p for _, p, _ in pkgs} | {"com.zalmefen.appcore"})
    cmd = ["aapt2", "link", "-I", FRAMEWORK, "--manifest", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-o", os.path.join(T, "resources.ap_"), "--java", rdir, "--stable-ids", stable,
           "--auto-add-overlay", "--no-version-vectors", "--extra-packages", ":".join(extra)]
    for z in inputs:
        cmd += ["-R", z]
    subprocess.run(cmd, check=True)
    restore_lstar(rdir)
    for pkg in own_r_packages() | {"com.zalmefen"}:
        r = os.path.join(rdir, pkg.replace(".", "/"), "R.java")
        if os.path.exists(r):
            os.remove(r)
    cfg = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write(f"android_merged_manifest={os.path.join(ROOT, 'src/main/AndroidManifest.xml')}\n"
                f"android_resource_apk={os.path.join(T, 'resources.ap_')}\n"
                "android_custom_package=com.zalmefen\n")


if __name__ == "__main__":
    packages = unpack_aars()
    copy_sources()
    link(packages)
