"""Compiles the AARs' resources and src/main/res with Debian's aapt2 and links them into target/resources.apk and R.

Debian's aapt2 (Android 10) knows no <macro>: each @macro/x is replaced by its value first. Its framework-res.apk is
API 29, so library resources that need a newer framework (android:lStar, API 31 system colours) are left out or
aliased; the library R fields that code reads stay.
"""
import glob, os, re, shutil, subprocess, sys

root, framework = sys.argv[1], sys.argv[2]
T = os.path.join(root, 'target')
work = os.path.join(T, 'res-work')
shutil.rmtree(work, ignore_errors=True)
os.makedirs(os.path.join(work, 'flat'))


def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(' '.join(cmd) + '\n' + r.stdout + r.stderr)
        sys.exit(1)


NEWER = re.compile(r'-v(3[0-9])\b')  # qualifiers newer than the framework that aapt2 links against
packages, flats = [], []
for d in sorted(glob.glob(os.path.join(T, 'aar-x', '*'))):
    name = os.path.basename(d)
    manifest = open(os.path.join(d, 'AndroidManifest.xml')).read()
    pkg = re.search(r'package="([^"]+)"', manifest).group(1)
    if pkg not in packages:
        packages.append(pkg)
    res = os.path.join(d, 'res')
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    out = os.path.join(work, 'src', name)
    shutil.copytree(res, out)
    macros = {}
    for f in glob.glob(os.path.join(out, 'values*', '*.xml')):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f).read()):
            macros[m.group(1)] = m.group(2).strip()
    for sub in os.listdir(out):
        if NEWER.search(sub):
            shutil.rmtree(os.path.join(out, sub))
            continue
        for f in glob.glob(os.path.join(out, sub, '*.xml')):
            s = open(f).read()
            t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
            for _ in range(3):
                t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], t)
            t = t.replace('<attr name="android:lStar"/>', '').replace('android:lStar=', 'app:lStar=')
            if t != s:
                open(f, 'w').write(t)
    flat = os.path.join(work, 'flat', name + '.zip')
    run(['aapt2', 'compile', '--dir', out, '-o', flat])
    flats.append(flat)

app_flat = os.path.join(work, 'flat', 'app.zip')
run(['aapt2', 'compile', '--dir', os.path.join(root, 'src', 'main', 'res'), '-o', app_flat])

manifest = os.path.join(T, 'AndroidManifest.xml')
shutil.copy(os.path.join(root, 'src', 'main', 'AndroidManifest.xml'), manifest)
java = os.path.join(T, 'generated-sources', 'r')
shutil.rmtree(java, ignore_errors=True)
os.makedirs(java)
cmd = ['aapt2', 'link', '-I', framework, '--manifest', manifest, '--auto-add-overlay', '--no-version-vectors',
       '--java', java, '--extra-packages', ':'.join(p for p in packages if p != 'com.elvino.math'),
       '-o', os.path.join(T, 'resources.apk')]
ids = os.path.join(root, 'build', 'fixed-ids.txt')
if os.path.exists(ids):
    cmd += ['--stable-ids', ids]
assets = os.path.join(root, 'src', 'main', 'assets')
if os.path.isdir(assets):
    cmd += ['-A', assets]
for f in flats + [app_flat]:
    cmd += ['-R', f]
run(cmd)

# The code of androidx.core reads ColorStateListItem_android_lStar; it stands for the library's own lStar here.
for f in glob.glob(os.path.join(java, '**', 'R.java'), recursive=True):
    s = open(f).read()
    t = re.sub(r'(\n\s*public static (?:final )?int ColorStateListItem_lStar\s*=\s*(\d+);)',
               r'\1\n      public static final int ColorStateListItem_android_lStar=\2;', s)
    if t != s:
        open(f, 'w').write(t)
