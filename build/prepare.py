#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Unzips every AAR on the class path once (target/aar/<name>/) and its classes.jar and
   libs/*.jar into target/classes (test-only AARs into target/test-classes), since Maven puts
   no AAR on a class path.
2. Copies each AAR's res/ with the rewrites aapt v1 needs (AARs are written for aapt2), and
   fits the old support library's beside AndroidX's.
3. Pins the app's ids: res/values/public.xml is made from com/miralix/godog/R.java.
4. Runs aapt v1 over the app's res and every AAR's res (app first), writes one compact R class
   per library package from R.txt and checks every field of the app's R.java against R.txt.
5. Writes Robolectric's test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PKG = "com.miralix.godog"
APP_R = os.path.join(BASE, "src/main/java/com/miralix/godog/R.java")
# The old support library (uCrop's appcompat-v7) and the names its own layouts take beside AndroidX's.
SUPPORT_PKG = "android.support."
SUPPORT_PREFIX = "support_lib_"


def aar_list(name):
    path = os.path.join(T, name)
    text = open(path).read().strip() if os.path.exists(path) else ""
    return [p for p in text.split(os.pathsep) if p]


def unpack_aars():
    main = aar_list("aars-main.txt")
    test = [p for p in aar_list("aars-test.txt") if p not in main]
    dirs = []
    for aars, dest in ((main, "classes"), (test, "test-classes")):
        for aar in aars:
            name = os.path.basename(aar)[:-4]
            out = os.path.join(T, "aar", name)
            if not os.path.exists(os.path.join(out, ".done")):
                shutil.rmtree(out, ignore_errors=True)
                with zipfile.ZipFile(aar) as z:
                    z.extractall(out)
                jars = [os.path.join(out, "classes.jar")]
                libs = os.path.join(out, "libs")
                if os.path.isdir(libs):
                    jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
                for jar in jars:
                    if os.path.exists(jar):
                        with zipfile.ZipFile(jar) as z:
                            for member in z.namelist():
                                if member.endswith(".class") and not member.startswith("META-INF/versions/"):
                                    z.extract(member, os.path.join(T, dest))
                                elif member.startswith("META-INF/") and member.endswith((".kotlin_module", ".version")):
                                    z.extract(member, os.path.join(T, dest))
                open(os.path.join(out, ".done"), "w").close()
            if dest == "classes":
                dirs.append(out)
    return dirs


def read_macros(res):
    macros = {}
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith(".xml") and os.path.basename(root).startswith("values"):
                text = open(os.path.join(root, f), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
                    macros[m.group(1)] = m.group(2).strip()
    return macros


def rewrite_res(src, dst):
    """Copies one AAR's res/ with the rewrites that keep its meaning under aapt v1."""
    macros = read_macros(src)
    for root, _, files in os.walk(src):
        rel = os.path.relpath(root, src)
        folder = os.path.basename(root)
        if folder.startswith("navigation"):
            rel = rel.replace("navigation", "xml", 1)
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        for f in files:
            s, d = os.path.join(root, f), os.path.join(dst, rel, f)
            if not f.endswith(".xml"):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding="utf-8").read()
            for _ in range(3):
                text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            if folder.startswith("values"):
                text = re.sub(r'<macro name="[^"]+">.*?</macro>', "", text, flags=re.S)
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
                text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
                text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>',
                              r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(d, "w", encoding="utf-8").write(text)


def beside_androidx(support, others):
    """Fits an old support-library AAR's res (already rewritten) beside AndroidX's, which comes
    first and so wins every name both define. AndroidX's layouts name androidx widgets, which the
    support code casts to its own classes: a support layout that the others also have keeps its
    own copy as support_lib_<name>, and the support packages' R points there (write_library_r).
    An attr both define is left to AndroidX: aapt v1 can't merge two enum or flag lists."""
    layouts, attrs = set(), set()
    for d in others:
        for root, _, files in os.walk(d):
            for f in files:
                if os.path.basename(root).startswith("layout"):
                    layouts.add(f[:-4])
                elif f.endswith(".xml") and os.path.basename(root).startswith("values"):
                    attrs.update(re.findall(r'<attr\b[^>]*?\bname="(\w+)"', open(os.path.join(root, f), encoding="utf-8").read()))
    for root, _, files in os.walk(support):
        folder = os.path.basename(root)
        for f in files:
            path = os.path.join(root, f)
            if folder.startswith("layout") and f[:-4] in layouts:
                os.rename(path, os.path.join(root, SUPPORT_PREFIX + f))
                path = os.path.join(root, SUPPORT_PREFIX + f)
            if not f.endswith(".xml"):
                continue
            text = open(path, encoding="utf-8").read()
            text = re.sub(r"@layout/(\w+)", lambda m: "@layout/" + (SUPPORT_PREFIX if m.group(1) in layouts else "") + m.group(1), text)
            if folder.startswith("values"):
                text = re.sub(r'<attr(?:\s+format="[^"]*")?\s+name="(\w+)"\s*>.*?</attr>',
                              lambda m: f'<attr name="{m.group(1)}"/>' if m.group(1) in attrs else m.group(0), text, flags=re.S)
            open(path, "w", encoding="utf-8").write(text)


def framework_extra(res_dirs, out):
    """A tiny 'android' package holding the framework symbols newer than framework-res.apk (API
    29) that the resources use, with their real ids from android-all; given to aapt as a second
    -I. At run time Robolectric uses its own SDK 35 framework."""
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    have = set(re.findall(r"android:(\w+/\w+):", dump))
    used = set()
    for d in res_dirs:
        for root, _, files in os.walk(d):
            values = os.path.basename(root).startswith("values")
            for f in files:
                if not f.endswith(".xml"):
                    continue
                text = open(os.path.join(root, f), encoding="utf-8").read()
                used.update(("attr/" + a) for a in re.findall(r'name="android:(\w+)"', text))
                used.update(("attr/" + a) for a in re.findall(r"\?android:(?:attr/)?(\w+)", text))
                used.update(f"{t}/{n}" for t, n in re.findall(r"@android:(\w+)/(\w+)", text))
                if not values:
                    used.update(("attr/" + a) for a in re.findall(r"\sandroid:(\w+)=", text))
    missing = sorted(u for u in used if u not in have)
    if not missing:
        return None
    jar = os.path.expanduser("~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/"
                             "android-all-15-robolectric-14663667-2.jar")
    ids = {}
    for t in sorted({m.split("/")[0] for m in missing}):
        r = subprocess.run(["javap", "-constants", "-cp", jar, f"android.R${t}"], capture_output=True, text=True)
        for n, v in re.findall(r"int (\w+) = (-?\d+);", r.stdout):
            ids[f"{t}/{n}"] = int(v)
    kinds = {"color": '<color name="{}">#ff808080</color>', "dimen": '<dimen name="{}">0dp</dimen>',
             "string": '<string name="{}"></string>', "style": '<style name="{}"/>',
             "attr": '<attr name="{}" format="reference|string|integer|boolean|color|float|dimension|fraction"/>',
             "integer": '<integer name="{}">0</integer>', "bool": '<bool name="{}">false</bool>',
             "drawable": '<drawable name="{}">#00000000</drawable>'}
    defs, pubs = [], []
    for m in missing:
        t, n = m.split("/")
        if m in ids and t in kinds:
            defs.append("    " + kinds[t].format(n))
            pubs.append(f'    <public type="{t}" name="{n}" id="0x{ids[m]:08x}"/>')
    base = os.path.join(out, "framework-extra")
    shutil.rmtree(base, ignore_errors=True)
    os.makedirs(os.path.join(base, "res", "values"))
    open(os.path.join(base, "res", "values", "values.xml"), "w").write(
        "<resources>\n" + "\n".join(defs) + "\n" + "\n".join(pubs) + "\n</resources>\n")
    open(os.path.join(base, "AndroidManifest.xml"), "w").write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    apk = os.path.join(base, "framework-extra.apk")
    r = subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(base, "AndroidManifest.xml"),
                        "-S", os.path.join(base, "res"), "-F", apk], capture_output=True, text=True)
    if r.returncode:
        sys.exit("framework-extra: " + r.stdout + r.stderr)
    return apk


def public_xml(out_dir):
    """public.xml pinning every entry of the app's R.java (attrs stay in type 0x7f01)."""
    src = open(APP_R, encoding="utf-8").read()
    # A resource named with dots (a library's lookup name) has underscores in its R field.
    dotted = {n.replace(".", "_"): n for f in os.listdir(out_dir)
              for n in re.findall(r'name="([\w.]+\.[\w.]+)"', open(os.path.join(out_dir, f), encoding="utf-8").read())}
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    for cls, body in r_classes(src):
        if cls == "styleable":
            continue
        for name, value in re.findall(r"public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", body):
            lines.append(f'    <public type="{cls}" name="{dotted.get(name, name)}" id="0x{int(value, 0):08x}"/>')
    lines.append("</resources>")
    os.makedirs(out_dir, exist_ok=True)
    open(os.path.join(out_dir, "public.xml"), "w").write("\n".join(lines) + "\n")


def r_classes(src):
    """(class name, body) of each nested class of a hand-written R.java."""
    out = []
    for m in re.finditer(r"static (?:final )?class (\w+)\s*\{", src):
        depth, i = 1, m.end()
        while depth:
            depth += {"{": 1, "}": -1}.get(src[i], 0)
            i += 1
        out.append((m.group(1), src[m.end():i - 1]))
    return out


def check_app_r(rtxt):
    """Every field of the app's R.java must equal aapt's R.txt."""
    src = open(APP_R, encoding="utf-8").read()
    wrong = []
    for cls, body in r_classes(src):
        for name, value in re.findall(r"int (\w+)\s*=\s*(0x[0-9a-fA-F]+|-?\d+);", body):
            got = rtxt.get((cls, name))
            if got is None or int(got[1], 0) != int(value, 0):
                wrong.append(f"R.{cls}.{name} = {value}, aapt: {got}")
        for name, values in re.findall(r"int\[\] (\w+)\s*=\s*\{([^}]*)\}", body):
            got = rtxt.get((cls, name))
            mine = [int(v, 0) for v in re.findall(r"0x[0-9a-fA-F]+|\d+", values)]
            theirs = [int(v, 0) for v in re.findall(r"0x[0-9a-fA-F]+|\d+", got[1])] if got else None
            if mine != theirs:
                wrong.append(f"R.{cls}.{name} = {mine}, aapt: {theirs}")
    if wrong:
        sys.exit("R.java disagrees with aapt's R.txt:\n  " + "\n  ".join(wrong[:50]))


def write_library_r(rtxt_path, packages):
    """One compact R class per library package, with every entry of R.txt (non-final ints); in
    the support library's packages a layout that beside_androidx kept apart names its own copy."""
    entries = [line.rstrip("\n").split(" ", 3) for line in open(rtxt_path)]
    own = {name[len(SUPPORT_PREFIX):]: value for _, cls, name, value in entries
           if cls == "layout" and name.startswith(SUPPORT_PREFIX)}

    def body(support):
        by_cls = {}
        for kind, cls, name, value in entries:
            if support and cls == "layout":
                value = own.get(name, value)
            decl = f"public static int[] {name} = {value};" if kind == "int[]" else f"public static int {name} = {value};"
            by_cls.setdefault(cls, []).append(decl)
        return "".join(f"  public static final class {c} {{\n" + "\n".join("    " + d for d in ds) + "\n  }\n"
                       for c, ds in sorted(by_cls.items()))
    bodies = {False: body(False), True: body(True)}
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    for pkg in sorted(packages):
        if pkg == APP_PKG:
            continue
        d = os.path.join(gen, *pkg.split("."))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, "R.java"), "w").write(
            f"package {pkg};\n\npublic final class R {{\n{bodies[pkg.startswith(SUPPORT_PKG)]}}}\n")


def main():
    aars = unpack_aars()
    res_dirs, packages, assets, support = [], set(), [], []
    for out in aars:
        manifest = os.path.join(out, "AndroidManifest.xml")
        m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()) if os.path.exists(manifest) else None
        if m:
            packages.add(m.group(1))
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            fixed = os.path.join(T, "aar-res", os.path.basename(out))
            if not os.path.exists(fixed + ".done"):
                shutil.rmtree(fixed, ignore_errors=True)
                if os.path.exists(fixed + ".beside"):
                    os.remove(fixed + ".beside")
                rewrite_res(res, fixed)
                open(fixed + ".done", "w").close()
            res_dirs.append(fixed)
            if m and m.group(1).startswith(SUPPORT_PKG):
                support.append(fixed)
    app_res = os.path.join(T, "app-res")
    shutil.rmtree(app_res, ignore_errors=True)
    shutil.copytree(os.path.join(BASE, "src/main/res"), app_res)
    for fixed in support:
        if not os.path.exists(fixed + ".beside"):
            beside_androidx(fixed, [app_res] + [d for d in res_dirs if d not in support])
            open(fixed + ".beside", "w").close()
    public_xml(os.path.join(app_res, "values"))
    if os.path.isdir(os.path.join(BASE, "src/main/assets")):
        assets = ["-A", os.path.join(BASE, "src/main/assets")]
    out = os.path.join(T, "aapt")
    os.makedirs(os.path.join(out, "gen"), exist_ok=True)
    extra = framework_extra([app_res] + res_dirs, out)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id", "--no-version-vectors",
           "-M", os.path.join(BASE, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK]
    if extra:
        cmd += ["-I", extra]
    cmd += ["-S", app_res] + [a for d in res_dirs for a in ("-S", d)] + assets
    cmd += ["-J", os.path.join(out, "gen"), "--output-text-symbols", out, "-F", os.path.join(out, "resources.ap_")]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout[-20000:] + r.stderr[-20000:])
        sys.exit("aapt failed")
    rtxt = {}
    for line in open(os.path.join(out, "R.txt")):
        kind, cls, name, value = line.rstrip("\n").split(" ", 3)
        rtxt[(cls, name)] = (kind, value.strip("{} ").replace(" ", "") if kind == "int[]" else value)
    check_app_r(rtxt)
    write_library_r(os.path.join(out, "R.txt"), packages)
    os.makedirs(os.path.join(T, "tmp"), exist_ok=True)  # surefire's java.io.tmpdir
    cfg = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    open(os.path.join(cfg, "test_config.properties"), "w").write(
        f"android_merged_manifest={os.path.join(BASE, 'src/main/AndroidManifest.xml')}\n"
        f"android_resource_apk={os.path.join(out, 'resources.ap_')}\n"
        f"android_custom_package={APP_PKG}\n")


if __name__ == "__main__":
    main()
