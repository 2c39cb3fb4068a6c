#!/usr/bin/env python3
"""Rewrites build/excluded.txt: the largest set of src/main/java and stubs/java files that compiles.

Compiles every file (javac, against the Maven class path and the unpacked AARs of a prior
`mvn generate-sources`), drops the files that report errors, and repeats until the rest compiles.
Run from the project's top folder: python3 build/left-out.py [build dir, default target]
"""
import os, re, subprocess, sys, tempfile

bd = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else "target")
roots = [os.path.abspath("src/main/java"), os.path.abspath("stubs/java")]
never = {"com/cyratro/R$style.java"}  # the generated R.style has its binary name
subprocess.run(["mvn", "-q", "-o", "dependency:build-classpath", "-Dmdep.outputFile=" + bd + "/cp.txt",
                "-Dmdep.includeScope=test"], check=True, stdout=subprocess.DEVNULL)
cp = open(bd + "/cp.txt").read().strip() + ":" + bd + "/classes"
where = {}
for root in roots:
    for d, _, fs in os.walk(root):
        for f in fs:
            if f.endswith(".java"):
                where[os.path.relpath(os.path.join(d, f), root)] = os.path.join(d, f)
gen = [os.path.join(d, f) for d, _, fs in os.walk(bd + "/generated-sources/r") for f in fs]
cand = sorted(k for k in where if k not in never)
back = {v: k for k, v in where.items()}
errors = open(bd + "/left-out-errors.txt", "w")  # every round's errors, for reading
while True:
    out = tempfile.mkdtemp()
    with open(bd + "/left-out-args.txt", "w") as a:
        a.write("\n".join([where[k] for k in cand] + gen) + "\n")
    r = subprocess.run(["javac", "--release", "8", "-nowarn", "-Xmaxerrs", "100000", "-encoding", "UTF-8",
                        "-proc:none", "-implicit:none", "-cp", cp, "-d", out, "@" + bd + "/left-out-args.txt"],
                       capture_output=True, text=True)
    bad = {back[m.group(1)] for m in re.finditer(r"^(/\S+\.java):\d+: error", r.stderr, re.M) if m.group(1) in back}
    errors.write(r.stderr)
    print(f"{len(cand)} files, {len(bad)} with errors", flush=True)
    if not bad:
        if r.returncode:
            sys.exit("javac failed outside the project's files:\n" + r.stderr[-3000:])
        break
    cand = [k for k in cand if k not in bad]
left = sorted(set(where) - set(cand))
open("build/excluded.txt", "w").write("\n".join(left) + "\n")
print(f"compiles: {len(cand)}  left out: {len(left)}")
