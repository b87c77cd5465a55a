#!/usr/bin/env python3
"""The Android half of the Maven build (pom.xml runs each step in its phase).

  resources     unpack the AARs, link src/main/res with the libraries' res through aapt into target/resources.ap_,
                keeping the ids of the first commit's R.java files, and write R for every package that uses one
  compile       javac R, then the Kotlin compiler (Compose, Parcelize) and javac over the sources that
                build/sources.txt lets in, and stubs/, into target/classes
  test-compile  the same for src/test/java into target/test-classes, plus Robolectric's test_config.properties
  check GLOB..  compile only the files matching the globs against target/classes, into target/check/ (a quick try)
"""
import glob
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
SRC = os.path.join(ROOT, 'src/main/java')
RES = os.path.join(ROOT, 'src/main/res')
ASSETS = os.path.join(ROOT, 'src/main/assets')
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
STUBS = os.path.join(ROOT, 'stubs')
TEST_SRC = os.path.join(ROOT, 'src/test/java')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.eldevex.jumboclient'
FRAMEWORK_API = 29

OPT_INS = [
    'androidx.compose.material.ExperimentalMaterialApi', 'androidx.compose.foundation.ExperimentalFoundationApi',
    'androidx.compose.animation.ExperimentalAnimationApi', 'androidx.compose.ui.ExperimentalComposeUiApi',
    'androidx.compose.foundation.layout.ExperimentalLayoutApi', 'androidx.compose.ui.text.ExperimentalTextApi',
    'kotlinx.coroutines.ExperimentalCoroutinesApi', 'kotlinx.coroutines.FlowPreview',
    'kotlinx.coroutines.DelicateCoroutinesApi', 'org.koin.core.annotation.KoinInternalApi',
    'dev.chrisbanes.snapper.ExperimentalSnapperApi', 'com.google.accompanist.pager.ExperimentalPagerApi',
    'com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi',
]


def log(*a):
    print('[android]', *a, flush=True)


def run(cmd, **kw):
    r = subprocess.run(cmd, **kw)
    if r.returncode:
        sys.exit(r.returncode)


def classpath_file(name):
    return [p for p in open(os.path.join(T, name)).read().strip().split(os.pathsep) if p]


def aar_dir(aar):
    return os.path.join(T, 'aar', os.path.basename(aar)[:-4])


def unpack_aars():
    for p in classpath_file('test.classpath'):
        if p.endswith('.aar'):
            d = aar_dir(p)
            if not os.path.exists(os.path.join(d, '.done')):
                shutil.rmtree(d, ignore_errors=True)
                zipfile.ZipFile(p).extractall(d)
                open(os.path.join(d, '.done'), 'w').close()


def jars(name):
    """The class path of a scope with each AAR replaced by its classes.jar and libs/*.jar."""
    out = []
    for p in classpath_file(name):
        if p.endswith('.aar'):
            d = aar_dir(p)
            out += [j for j in [os.path.join(d, 'classes.jar')] + sorted(glob.glob(os.path.join(d, 'libs/*.jar')))
                    if os.path.exists(j)]
        elif p.endswith('.jar'):
            out.append(p)
    return out


# ---------------------------------------------------------------- resources

def sanitize_res(src, dst):
    """Text rewrites that let Debian's aapt (v1, API 29 framework) read a library's res (aapt.md)."""
    ids = set()
    for d in sorted(os.listdir(src)):
        m = re.search(r'-v(\d+)(-|$)', d)
        if m and int(m.group(1)) > FRAMEWORK_API:
            continue
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            sp, dp = os.path.join(src, d, f), os.path.join(dst, d, f)
            if not f.endswith('.xml'):
                shutil.copyfile(sp, dp)
                continue
            t = open(sp, encoding='utf-8').read()
            t = re.sub(r'\s*android:lStar="[^"]*"', '', t)
            t = re.sub(r'<attr name="android:lStar"[^>]*/>', '', t)
            t = re.sub(r'<item name="android:lStar">[^<]*</item>', '', t)
            if d.startswith('values'):
                t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
                t = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', t)
                t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>',
                           r'<item type="dimen" name="\1" format="fraction">\2</item>', t)
                t = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+)</dimen>',
                           r'<item type="dimen" name="\1" format="float">\2</item>', t)
            else:
                ids.update(re.findall(r'"@id/([\w.]+)"', t))
            open(dp, 'w', encoding='utf-8').write(t)
    # <macro> (aapt2 only): inline the value at each @macro/ use
    macros = {}
    for f in glob.glob(os.path.join(dst, 'values*/*.xml')):
        t = open(f, encoding='utf-8').read()
        for name, val in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t):
            macros[name] = val
        t2 = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
        if t2 != t:
            open(f, 'w', encoding='utf-8').write(t2)
    if macros:
        for f in glob.glob(os.path.join(dst, '*/*.xml')):
            t = open(f, encoding='utf-8').read()
            t2 = t
            for _ in range(3):
                t2 = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t2)
            if t2 != t:
                open(f, 'w', encoding='utf-8').write(t2)
    if ids:
        os.makedirs(os.path.join(dst, 'values'), exist_ok=True)
        open(os.path.join(dst, 'values/zz_sanitized_ids.xml'), 'w').write(
            '<resources>\n' + ''.join(f'<item type="id" name="{i}"/>\n' for i in sorted(ids)) + '</resources>\n')


def app_res():
    """src/main/res as aapt v1 can read it: it has no navigation type folder, so each graph of res/navigation is
    compiled from res/xml and named as a navigation resource (R.navigation.x, @navigation/x), its ids declared."""
    out = os.path.join(T, 'app-res')
    shutil.rmtree(out, ignore_errors=True)
    shutil.copytree(RES, out, ignore=lambda d, names: [n for n in names if d == RES and n.startswith('navigation')])
    graphs = sorted(glob.glob(os.path.join(RES, 'navigation/*.xml')))
    if graphs:
        os.makedirs(os.path.join(out, 'xml'), exist_ok=True)
        with open(os.path.join(out, 'values/zz_navigation.xml'), 'w') as v:
            v.write('<resources>\n')
            for g in graphs:
                name = os.path.basename(g)[:-4]
                t = open(g, encoding='utf-8').read().replace('"@id/', '"@+id/')
                open(os.path.join(out, 'xml', name + '.xml'), 'w', encoding='utf-8').write(t)
                v.write(f'  <item type="navigation" name="{name}">@xml/{name}</item>\n')
            v.write('</resources>\n')
    return out


def library_res():
    """(package, sanitized res dir) of every AAR, in class path order."""
    out = []
    for p in classpath_file('test.classpath'):
        if not p.endswith('.aar'):
            continue
        d = aar_dir(p)
        pkg = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml')).read()).group(1)
        res = os.path.join(d, 'res')
        san = os.path.join(T, 'lib-res', os.path.basename(d))
        if os.path.isdir(res) and os.listdir(res):
            if not os.path.exists(san + '.done'):
                shutil.rmtree(san, ignore_errors=True)
                sanitize_res(res, san)
                open(san + '.done', 'w').close()
        else:
            san = None
        out.append((pkg, san))
    return out


def r_fields(path):
    """(type, name, id) of each int field of an R.java, styleables left out."""
    cls = None
    for line in open(path, encoding='utf-8'):
        m = re.match(r'\s*public static (?:final )?class (\w+)', line)
        if m:
            cls = m.group(1)
            continue
        m = re.match(r'\s*public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
        if m and cls and cls != 'styleable':
            yield cls, m.group(1), int(m.group(2), 0)


def first_commit_ids():
    """(type, name) -> id from the R.java files of the first commit; they stay out of the compile."""
    return {(t, n): i for f in r_java_files() for t, n, i in r_fields(f)}


def r_java_files():
    return glob.glob(os.path.join(SRC, '**/R.java'), recursive=True)


def project_r_packages():
    pkgs = set()
    for f in r_java_files():
        pkgs.add(os.path.relpath(os.path.dirname(f), SRC).replace('/', '.'))
    for f in glob.glob(os.path.join(SRC, '**/*.kt'), recursive=True) + \
            glob.glob(os.path.join(SRC, '**/*.java'), recursive=True):
        for m in re.finditer(r'(?:import\s+|[^\w.])((?:[a-z]\w*\.)+)R(?:\s+as\s+\w+)?[\s;.]',
                             open(f, encoding='utf-8', errors='replace').read()):
            pkgs.add(m.group(1)[:-1])
    return {p for p in pkgs if p.startswith(('com.obdalio', 'com.eldevex', 're.notifica', 'io.sysatix'))}


def swap_attr_type(kind, rid):
    """aapt v1 needs attr as the first type (0x7f01); the first commit had anim there and attr at 0x7f04.
    Those two types trade type bytes; every entry number stays."""
    if kind in ('attr', 'anim'):
        return (rid & 0xff00ffff) | ((0x01 if kind == 'attr' else 0x04) << 16)
    return rid


def inputs_digest(paths):
    h = hashlib.sha1()
    for base in paths:
        if os.path.isfile(base):
            h.update(f'{base}:{os.path.getmtime(base)}'.encode())
        for dp, dn, fn in os.walk(base):
            dn.sort()
            for f in sorted(fn):
                p = os.path.join(dp, f)
                h.update(f'{p}:{os.path.getmtime(p)}:{os.path.getsize(p)}'.encode())
    return h.hexdigest()


def aapt(res_dirs, out_r, apk=None):
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST,
           '-I', FRAMEWORK, '-J', out_r]
    for d in res_dirs:
        cmd += ['-S', d]
    if apk:
        cmd += ['-F', apk]
        if os.path.isdir(ASSETS):
            cmd += ['-A', ASSETS]
    os.makedirs(out_r, exist_ok=True)
    run(cmd)


def style_names(res_dirs):
    names = {}
    for d in res_dirs:
        for f in glob.glob(os.path.join(d, 'values*/*.xml')):
            for n in re.findall(r'<style\s+name="([^"]+)"', open(f, encoding='utf-8').read()):
                names.setdefault(n.replace('.', '_'), n)
    return names


def resources():
    unpack_aars()
    libs = library_res()
    stamp = os.path.join(T, 'resources.stamp')
    digest = inputs_digest([RES, ASSETS, MANIFEST, os.path.abspath(__file__)] +
                           [d for _, d in libs if d]) + str(len(r_java_files()))
    gen = os.path.join(T, 'generated-sources/r')
    if os.path.exists(stamp) and open(stamp).read() == digest and os.path.exists(os.path.join(T, 'resources.ap_')):
        log('resources up to date')
        return
    res_dirs = ([app_res()] if os.path.isdir(RES) else []) + [d for _, d in libs if d]
    # first pass: which resources exist, so that public.xml pins only those
    probe = os.path.join(T, 'r-probe')
    shutil.rmtree(probe, ignore_errors=True)
    aapt(res_dirs, probe)
    existing = {(t, n) for t, n, _ in r_fields(os.path.join(probe, APP_PACKAGE.replace('.', '/'), 'R.java'))}
    pinned = {k: swap_attr_type(k[0], v) for k, v in first_commit_ids().items() if k in existing}
    styles = style_names(res_dirs)  # R field Theme_X_Y -> resource name Theme.X.Y
    pub = os.path.join(T, 'public-res/values')
    os.makedirs(pub, exist_ok=True)
    with open(os.path.join(pub, 'public.xml'), 'w') as f:
        f.write('<resources>\n')
        for (t, n), i in sorted(pinned.items(), key=lambda x: x[1]):
            f.write(f'  <public type="{t}" name="{styles.get(n, n) if t == "style" else n}" id="0x{i:08x}"/>\n')
            if t == 'id':  # ids that layouts create with @+id must be declared for aapt to pin them
                f.write(f'  <item type="id" name="{n}"/>\n')
        f.write('</resources>\n')
    log(f'{len(existing)} resources, {len(pinned)} keep the id of the first commit')
    shutil.rmtree(gen, ignore_errors=True)
    aapt([os.path.join(T, 'public-res')] + res_dirs, gen, os.path.join(T, 'resources.ap_'))
    write_r_classes(gen, project_r_packages() | {p for p, _ in libs})
    rc = os.path.join(T, 'r-classes')
    shutil.rmtree(rc, ignore_errors=True)
    os.makedirs(rc)
    javac(glob.glob(os.path.join(gen, '**/*.java'), recursive=True), jars('compile.classpath'), rc, 'r')
    open(stamp, 'w').write(digest)


ANDROID_LSTAR = 0x01010647  # android:lStar (API 31), which aapt v1's API 29 framework does not know


def with_lstar(t):
    """Styleables whose library declares android:lStar (dropped for aapt v1) get it back in their array, with the
    index field the library code reads (R.styleable.X_android_lStar); the framework at run time knows the attribute."""
    names = set()
    for txt in glob.glob(os.path.join(T, 'aar/*/R.txt')):
        names |= set(re.findall(r'^int styleable (\w+)_android_lStar ', open(txt, encoding='utf-8').read(), re.M))
    for name in sorted(names):
        m = re.search(r'(public static final int\[\] %s = \{)([^}]*)(\};)' % name, t)
        if not m or f'{name}_android_lStar' in t:
            continue
        old = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
        new = sorted(old + [ANDROID_LSTAR])
        t = t[:m.start()] + m.group(1) + ' ' + ', '.join(f'0x{v:08x}' for v in new) + ' ' + m.group(3) + t[m.end():]
        t = re.sub(r'(public static final int %s_(\w+) = )(\d+);' % name,
                   lambda f: f'{f.group(1)}{new.index(old[int(f.group(3))])};', t)
        t = t.replace(f'public static final int[] {name} = {{',
                      f'public static final int {name}_android_lStar = {new.index(ANDROID_LSTAR)};\n        public static final int[] {name} = {{', 1)
    return t


def write_r_classes(gen, packages):
    """aapt writes the full R of the app package; every other package gets an R whose nested classes extend it."""
    main = os.path.join(gen, APP_PACKAGE.replace('.', '/'), 'R.java')
    t = open(main, encoding='utf-8').read()
    t = t.replace('public static final class', 'public static class')
    t = with_lstar(t)
    open(main, 'w', encoding='utf-8').write(t)
    kinds = re.findall(r'public static class (\w+)', t)
    for p in sorted(packages - {APP_PACKAGE}):
        d = os.path.join(gen, p.replace('.', '/'))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, 'R.java'), 'w') as f:
            f.write(f'package {p};\n\npublic final class R {{\n')
            for k in kinds:
                f.write(f'    public static class {k} extends {APP_PACKAGE}.R.{k} {{}}\n')
            f.write('}\n')


# ---------------------------------------------------------------- compile

def patterns_regex(pattern):
    out, i = '', 0
    while i < len(pattern):
        if pattern.startswith('**/', i):
            out += '(?:.*/)?'
            i += 3
        elif pattern.startswith('**', i):
            out += '.*'
            i += 2
        elif pattern[i] == '*':
            out += '[^/]*'
            i += 1
        else:
            out += re.escape(pattern[i])
            i += 1
    return re.compile(out + '$')


def included_sources(patterns=None):
    """Files of src/main/java that build/sources.txt lets in (a '!' line leaves a pattern out), plus stubs/."""
    if patterns is None:
        patterns = [l.strip() for l in open(os.path.join(ROOT, 'build/sources.txt'))
                    if l.strip() and not l.startswith('#')]
    inc = [patterns_regex(p) for p in patterns if not p.startswith('!')]
    exc = [patterns_regex(p[1:]) for p in patterns if p.startswith('!')]
    r_files = set(r_java_files())
    out = []
    for dp, dn, fn in os.walk(SRC):
        dn.sort()
        for f in sorted(fn):
            p = os.path.join(dp, f)
            rel = os.path.relpath(p, SRC)
            if p in r_files or not f.endswith(('.kt', '.java')):
                continue
            if any(r.match(rel) for r in inc) and not any(r.match(rel) for r in exc):
                out.append(p)
    return out


def stub_sources():
    """stubs/, less the files that a '!stubs/...' line of build/sources.txt leaves out."""
    exc = [patterns_regex(l.strip()[1:]) for l in open(os.path.join(ROOT, 'build/sources.txt'))
           if l.startswith('!stubs/')]
    return sorted(p for p in glob.glob(os.path.join(STUBS, '**/*.kt'), recursive=True) +
                  glob.glob(os.path.join(STUBS, '**/*.java'), recursive=True)
                  if not any(r.match(os.path.relpath(p, ROOT)) for r in exc))


def kotlinc(sources, cp, out, module, friends=()):
    if not any(s.endswith('.kt') for s in sources):
        return
    compiler = sorted(glob.glob(os.path.join(T, 'kotlinc/*.jar')))
    plugins = sorted(glob.glob(os.path.join(T, 'kotlinc-plugins/*.jar')))
    args = ['-classpath', os.pathsep.join(cp), '-d', out, '-jvm-target', '17', '-no-stdlib', '-no-reflect',
            '-Xjvm-default=all', '-module-name', module, '-nowarn', '-Xskip-metadata-version-check'] + \
           [f'-Xfriend-paths={f}' for f in friends] + [f'-opt-in={o}' for o in OPT_INS] + [f'-Xplugin={p}' for p in plugins] + sources
    argfile = os.path.join(T, f'{module}.kotlinc.args')
    with open(argfile, 'w') as f:
        f.write('\n'.join('"%s"' % a.replace('\\', '\\\\').replace('"', '\\"') for a in args))
    log(f'kotlinc: {sum(s.endswith(".kt") for s in sources)} Kotlin files, {sum(s.endswith(".java") for s in sources)} Java')
    run(['java', os.environ.get('KOTLINC_XMX', '-Xmx8g'), '-Xss8m', '-cp', os.pathsep.join(compiler),
         'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + argfile])


def javac(sources, cp, out, name):
    java = [s for s in sources if s.endswith('.java')]
    if not java:
        return
    argfile = os.path.join(T, f'{name}.javac.args')
    with open(argfile, 'w') as f:
        f.write('\n'.join('"%s"' % s for s in java))
    log(f'javac: {len(java)} files')
    run(['javac', '-J-Xmx4g', '-d', out, '-cp', os.pathsep.join([out] + cp), '-proc:none', '--release', '17',
         '-encoding', 'UTF-8', '-nowarn', '-Xmaxerrs', '100000', '-Xlint:none', '@' + argfile])


def compile_main():
    out = os.path.join(T, 'classes')
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    cp = jars('compile.classpath')
    shutil.copytree(os.path.join(T, 'r-classes'), out, dirs_exist_ok=True)
    sources = included_sources() + stub_sources()
    kotlinc(sources, [out] + cp, out, 'jumboclient')
    javac(sources, cp, out, 'main')


def compile_tests():
    out = os.path.join(T, 'test-classes')
    os.makedirs(out, exist_ok=True)
    cp = [os.path.join(T, 'classes')] + jars('test.classpath')
    sources = sorted(glob.glob(os.path.join(TEST_SRC, '**/*.kt'), recursive=True) +
                     glob.glob(os.path.join(TEST_SRC, '**/*.java'), recursive=True))
    # the tests see the app's internal declarations, as a Gradle test source set does
    kotlinc(sources, [out] + cp, out, 'jumboclient-test', friends=[os.path.join(T, 'classes')])
    javac(sources, cp, out, 'test')
    cfg = os.path.join(out, 'com/android/tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={T}/resources.ap_\n')
        f.write(f'android_merged_manifest={MANIFEST}\n')
        if os.path.isdir(ASSETS):
            f.write(f'android_merged_assets={ASSETS}\n')
        f.write(f'android_custom_package={APP_PACKAGE}\n')
    # the libraries' classes for surefire (pom.xml reads this before the tests)
    aar_jars = [j for j in jars('test.classpath') if '/aar/' in j]
    with open(os.path.join(T, 'aar.properties'), 'w') as f:
        f.write('aar.classpath=' + ','.join(aar_jars).replace('\\', '/') + '\n')


def check(patterns):
    out = os.environ.get('CHECK_OUT', os.path.join(T, 'check'))
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    cp = [os.environ.get('CHECK_R', os.path.join(T, 'r-classes')), os.path.join(T, 'classes')] + \
        jars('compile.classpath')
    sources = included_sources(patterns) + stub_sources()
    kotlinc(sources, cp, out, os.path.basename(out))
    javac(sources, cp, out, os.path.basename(out))


if __name__ == '__main__':
    step = sys.argv[1]
    if step == 'resources':
        resources()
    elif step == 'compile':
        compile_main()
    elif step == 'test-compile':
        compile_tests()
    elif step == 'check':
        check(sys.argv[2:])
    else:
        sys.exit(f'unknown step {step}')
