#!/usr/bin/env python3
"""build/fixpoint.py [REPO] [--write-pom] [--errors DIR_PREFIX]
Compiles REPO's sources with plain javac (class path from Maven + the unpacked AARs), drops files with
errors until the rest compiles; prints counts. --errors PREFIX: print the first-round errors of files under PREFIX
(path relative to src/main/java). --write-pom: rewrites the excludes between the left-out markers in pom.xml."""
import subprocess, os, re, sys, collections, tempfile
args = sys.argv[1:]
repo = os.path.abspath(args[0]) if args and not args[0].startswith('--') else os.getcwd()
os.chdir(repo)
if not os.path.exists('target/classes/android/support/v4/app/Fragment.class'):
    subprocess.run(['mvn', '-q', '-B', 'generate-sources'], check=True)
import glob
jars = [j for j in glob.glob('target/aar/*/classes.jar') if '/monitor-' not in j and '/espresso-' not in j]
if not os.path.exists('target/cp.txt'):
    subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=target/cp.txt'], check=True)
cp = open('target/cp.txt').read().strip() + ':' + ':'.join(jars)
excl = re.compile(r'(^|/)R(\$[a-z]+)?(\.2)?\.java$|^src/main/java/com/google/gson/')
files = set()
for root in ['src/main/java', 'stubs', 'target/generated-sources/r']:
    for d, _, fs in os.walk(root):
        for f in fs:
            p = os.path.join(d, f)
            if f.endswith('.java') and not (root == 'src/main/java' and excl.search(p)):
                files.add(p)
allsrc = sorted(f for f in files if f.startswith('src/'))
out = tempfile.mkdtemp()
prefix = None
if '--errors' in args: prefix = 'src/main/java/' + args[args.index('--errors') + 1]
why = {}
for it in range(60):
    open(out + '/files.txt', 'w').write('\n'.join(sorted(files)))
    r = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '1000000', '-implicit:none', '-proc:none', '-d', out + '/cls%d' % it, '-cp', cp,
                        '-sourcepath', out + '/none', '-encoding', 'UTF-8', '@' + out + '/files.txt'], capture_output=True, text=True)
    if it == 0 and prefix:
        blocks = re.split(r'(?m)^(?=\S+\.java:\d+: error)', r.stderr)
        print(''.join(b for b in blocks if b.startswith(prefix))[:200000])
    bad = set(m.group(1) for m in re.finditer(r'^(\S+\.java):\d+: error', r.stderr, re.M))
    badsrc = {b for b in bad if b in files and b.startswith('src/')}
    if bad - badsrc - set(files):
        pass
    last = it
    if not badsrc:
        if r.returncode != 0:
            print('errors outside src/main/java (stubs or generated):'); print(r.stderr[-5000:])
        break
    if '--why' in args:
        for blk in re.split(r'(?m)^(?=\S+\.java:\d+: error)', r.stderr):
            m = re.match(r'(\S+\.java):\d+: error', blk)
            if m and m.group(1) in badsrc and m.group(1) not in why: why[m.group(1)] = (it, blk[:600])
    files -= badsrc
good = set(f for f in files if f.startswith('src/'))
if '--why' in args:
    for w in args[args.index('--why') + 1].split(','):
        k = 'src/main/java/' + w
        print('WHY', w, why.get(k))
left = [f for f in allsrc if f not in good]
print('compiles: %d of %d files; left out: %d' % (len(good), len(allsrc), len(left)))
by = collections.Counter(os.path.dirname(f)[len('src/main/java/'):] for f in left)
if '--write-pom' in args:
    # folder pattern where every file of the folder is left out, else the file
    dirs = collections.defaultdict(list)
    for f in allsrc: dirs[os.path.dirname(f)].append(f)
    pats = []
    for d, fs in sorted(dirs.items()):
        lo = [f for f in fs if f not in good]
        if not lo: continue
        rel = d[len('src/main/java/'):]
        if len(lo) == len(fs): pats.append(rel + '/*.java')
        else: pats += [f[len('src/main/java/'):] for f in lo]
    pom = open('pom.xml').read()
    block = ''.join('            <exclude>%s</exclude>\n' % p for p in pats)
    pom = re.sub(r'(<!-- BEGIN left-out[^\n]*\n).*(<!-- END left-out -->)', lambda m: m.group(1) + block + '            ' + m.group(2), pom, flags=re.S)
    # tests: compile against what compiles; a test that does not compile is left out too
    tfiles = []
    for d, _, fs in os.walk('src/test/java'):
        tfiles += [os.path.join(d, f) for f in fs if f.endswith('.java')]
    tbad = set()
    for it in range(20):
        tl = [f for f in tfiles if f not in tbad]
        if not tl: break
        open(out + '/tfiles.txt', 'w').write('\n'.join(tl))
        r = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-implicit:none', '-proc:none', '-d', out + '/tcls', '-cp', cp + ':' + out + '/cls%d' % last,
                            '-sourcepath', out + '/none', '-encoding', 'UTF-8', '@' + out + '/tfiles.txt'], capture_output=True, text=True)
        b = set(m.group(1) for m in re.finditer(r'^(\S+\.java):\d+: error', r.stderr, re.M)) & set(tl)
        if not b: break
        tbad |= b
    tblock = ''.join('            <testExclude>%s</testExclude>\n' % f[len('src/test/java/'):] for f in sorted(tbad))
    pom = re.sub(r'(<!-- BEGIN left-out-tests[^\n]*\n).*(<!-- END left-out-tests -->)', lambda m: m.group(1) + tblock + '            ' + m.group(2), pom, flags=re.S)
    print('tests left out: %d of %d' % (len(tbad), len(tfiles)), *sorted(tbad), sep='\n  ')
    open('pom.xml', 'w').write(pom)
    print('pom: %d exclude patterns' % len(pats))
else:
    for d, n in by.most_common(15): print('  left out %4d  %s' % (n, d))
