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
    restore_lstar(pkgs, rdir)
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


LSTAR = 0x01010647  # android.R.attr.lStar (API 31), unknown to the API 29 framework-res used to link


def restore_lstar(pkgs, rdir):
    """compile_res drops android:lStar, so the AAR R classes lose the styleable index their own code
    reads (androidx.core's ColorStateListItem_android_lStar): put the attr back into those arrays,
    in id order, and renumber the indices after it."""
    names = set()
    for _, _, out in pkgs:
        for xml in glob.glob(os.path.join(out, "res", "values*", "*.xml")):
            text = open(xml, encoding="utf-8").read()
            for m in re.finditer(r'<declare-styleable name="(\w+)">(.*?)</declare-styleable>', text, re.S):
                if 'name="android:lStar"' in m.group(2):
                    names.add(m.group(1))
    for r in glob.glob(os.path.join(rdir, "**", "R.java"), recursive=True):
        text = open(r, encoding="utf-8").read()
        for name in names:
            m = re.search(r"(public static final int\[\] %s=\{)([^}]*)(\};)" % name, text)
            if not m or "public static final int %s_android_lStar=" % name in text:
                continue
            ids = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
            pos = sum(1 for v in ids if v < LSTAR)
            ids.insert(pos, LSTAR)
            body = "\n      " + ", ".join("0x%08x" % v for v in ids) + "\n    "
            text = text[:m.start()] + m.group(1) + body + m.group(3) + \
                "\n    public static final int %s_android_lStar=%d;" % (name, pos) + text[m.end():]
            text = re.sub(r"(public static final int %s_\w+=)(\d+);" % name,
                          lambda f: f.group(0) if f.group(0).startswith("public static final int %s_android_lStar=" % name)
                          or int(f.group(2)) < pos else "%s%d;" % (f.group(1), int(f.group(2)) + 1), text)
        open(r, "w", encoding="utf-8").write(text)


if __name__ == "__main__":
    packages = unpack_aars()
    copy_sources()
    link(packages)
