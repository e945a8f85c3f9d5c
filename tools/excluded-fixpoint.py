#!/usr/bin/env python3
"""Recomputes the pom property excluded.sources: compiles everything, leaves out each file that fails, and
repeats until the build passes; then writes the list into pom.xml.
usage: python3 tools/excluded-fixpoint.py [build-dir]     (default target-fixpoint)"""
import re, subprocess, sys

build = sys.argv[1] if len(sys.argv) > 1 else 'target-fixpoint'
excluded = set()
while True:
    r = subprocess.run(['mvn', '-B', 'compile', '-Dbuild.dir=' + build,
                        '-Dexcluded.sources=' + ' '.join(sorted(excluded))], capture_output=True, text=True)
    log = r.stdout + r.stderr
    if 'BUILD SUCCESS' in log:
        break
    failed = set(m.group(1) for line in log.splitlines() if line.startswith('[ERROR]')
                 for m in [re.search(r'staged-src/([^:\s\[]+\.(?:kt|java))', line)] if m)
    if not failed:
        sys.exit('\n'.join(line for line in log.splitlines() if line.startswith('[ERROR]')))
    excluded |= failed
    print(len(excluded), 'left out', flush=True)
pom = open('pom.xml').read()
m = re.search(r'<excluded.sources>(.*?)</excluded.sources>', pom, re.S)
body = '\n' + ''.join('      %s\n' % f for f in sorted(excluded)) + '    '
open('pom.xml', 'w').write(pom[:m.start(1)] + body + pom[m.end(1):])
