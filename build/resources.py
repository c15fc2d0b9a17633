#!/usr/bin/env python3
"""Build step before compiling: unpacks the AARs that Maven lists (classes into target/classes,
test-scoped ones into target/test-classes), fixes the few library resources Debian's aapt v1
refuses, links src/main/res with them into target/resources.ap_ and writes R classes (the app's,
and one per library package whose nested classes extend the app's)."""
import os, re, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
AAR_DIR = os.path.join(TARGET, 'aar')
R_DIR = os.path.join(TARGET, 'generated-sources', 'r')
APP_PACKAGE = 'com.calmenex.dreamteam11app'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def aars():
    """(name, scope, path) of each AAR in target/aars.txt."""
    result = []
    with open(os.path.join(TARGET, 'aars.txt')) as f:
        for line in f:
            parts = line.strip().split(':')
            if len(parts) >= 6 and parts[2] == 'aar':
                result.append((parts[0] + '-' + parts[1], parts[-2], ':'.join(parts[5:]) if parts[5].startswith('/') else parts[-1]))
    return result


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    return text


def unpack(name, scope, path):
    """Unpacks one AAR; returns (res folder or None, package)."""
    out = os.path.join(AAR_DIR, name)
    stamp = os.path.join(out, '.done')
    classes = os.path.join(TARGET, 'test-classes' if scope == 'test' else 'classes')
    if not os.path.exists(stamp) or not os.path.exists(os.path.join(classes, '.aar-' + name)):
        os.makedirs(out, exist_ok=True)
        os.makedirs(classes, exist_ok=True)
        with zipfile.ZipFile(path) as z:
            for entry in z.namelist():
                if entry == 'AndroidManifest.xml' or entry.startswith('res/'):
                    z.extract(entry, out)
                elif entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    jar = os.path.join(out, entry.replace('/', '_'))
                    with open(jar, 'wb') as f:
                        f.write(z.read(entry))
                    with zipfile.ZipFile(jar) as j:
                        for member in j.namelist():
                            if member.endswith('.class'):
                                j.extract(member, classes)
        for folder, _, files in os.walk(os.path.join(out, 'res')):
            for file in files:
                if not file.endswith('.xml'):
                    continue
                p = os.path.join(folder, file)
                with open(p, encoding='utf-8') as f:
                    text = f.read()
                fixed = fix_values(text) if os.path.basename(folder).startswith('values') else text
                if os.path.basename(folder).startswith('layout'):
                    fixed = fixed.replace('"@id/', '"@+id/')
                if fixed != text:
                    with open(p, 'w', encoding='utf-8') as f:
                        f.write(fixed)
        open(stamp, 'w').close()
        open(os.path.join(classes, '.aar-' + name), 'w').close()
    package = None
    manifest = os.path.join(out, 'AndroidManifest.xml')
    if os.path.exists(manifest):
        m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
        package = m.group(1) if m else None
    res = os.path.join(out, 'res')
    has_res = os.path.isdir(res) and any(os.scandir(res))
    return (res if has_res and scope != 'test' else None), package


def newest(paths):
    latest = 0
    for p in paths:
        if os.path.isfile(p):
            latest = max(latest, os.path.getmtime(p))
        for folder, _, files in os.walk(p):
            for file in files:
                latest = max(latest, os.path.getmtime(os.path.join(folder, file)))
    return latest


def main():
    libraries = [unpack(*a) for a in aars()]
    res_dirs = [r for r, _ in libraries if r]
    packages = sorted({p for r, p in libraries if r and p and p != APP_PACKAGE})
    apk = os.path.join(TARGET, 'resources.ap_')
    app_r = os.path.join(R_DIR, *APP_PACKAGE.split('.'), 'R.java')
    inputs = [os.path.join(ROOT, 'src', 'main', 'res'), os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), __file__]
    if os.path.exists(apk) and os.path.exists(app_r) and os.path.getmtime(apk) >= newest(inputs):
        return 0
    os.makedirs(R_DIR, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '--max-res-version', '30',
           '-M', inputs[1], '-S', inputs[0]]
    for r in res_dirs:
        cmd += ['-S', r]
    cmd += ['-I', FRAMEWORK, '-J', R_DIR, '-F', apk]
    done = subprocess.run(cmd)
    if done.returncode != 0:
        return done.returncode
    with open(app_r, encoding='utf-8') as f:
        text = f.read()
    text = text.replace('public static final class', 'public static class')
    with open(app_r, 'w', encoding='utf-8') as f:
        f.write(text)
    nested = re.findall(r'public static class (\w+) \{', text)
    for package in packages:
        folder = os.path.join(R_DIR, *package.split('.'))
        os.makedirs(folder, exist_ok=True)
        body = ''.join('    public static final class %s extends %s.R.%s {}\n' % (n, APP_PACKAGE, n) for n in nested)
        with open(os.path.join(folder, 'R.java'), 'w', encoding='utf-8') as f:
            f.write('package %s;\n\npublic final class R {\n%s}\n' % (package, body))
    return 0


if __name__ == '__main__':
    sys.exit(main())
