#!/usr/bin/env python3
"""Writes the libraries' closure into pom.xml, from build/libraries.txt.

Each library of that list is kept at its version; every library that they need, read from the
POMs, takes the highest version asked for (as Gradle does), or the version its family is forced
to. An artifact is an AAR when the registry has its .aar, else a jar. The result goes into pom.xml
between the "the libraries' closure" markers, each entry with wildcard exclusions, so that Maven
asks for nothing else (it would ask for an AAR as a jar). POMs and probes go through Maven
(dependency:get), into the local repository. Run from the project's root after editing the list.
"""
import os, re, subprocess, xml.etree.ElementTree as ET

NS = "{http://maven.apache.org/POM/4.0.0}"
M2 = os.path.expanduser("~/.m2/repository")
seeds, force, skip = {}, {}, set()
for line in open("build/libraries.txt", encoding="utf-8"):
    words = line.split("#")[0].split()
    if not words:
        continue
    if words[0] == "force":
        force[words[1]] = words[2]
    elif words[0] == "skip":
        skip.add(words[1])
    else:
        g, a, v = words[0].split(":")
        seeds[(g, a)] = v


def local(g, a, v, ext):
    return os.path.join(M2, *g.split("."), a, v, "%s-%s.%s" % (a, v, ext))


missing = set()


def fetch(g, a, v, ext):
    path = local(g, a, v, ext)
    if not os.path.isfile(path) and (g, a, v, ext) not in missing:
        subprocess.run(["mvn", "-q", "-B", "dependency:get", "-Dtransitive=false",
                        "-Dartifact=%s:%s:%s:%s" % (g, a, v, ext)], capture_output=True)
        if not os.path.isfile(path):
            missing.add((g, a, v, ext))
    return path if os.path.isfile(path) else None


def key(v):
    return [(1, int(p), "") if p.isdigit() else (0, 0, p) for p in re.split(r"[.\-]", v)]


def newer(a, b):
    ka, kb = key(a), key(b)
    for x, y in zip(ka, kb):
        if x != y:
            return x > y
    if len(ka) == len(kb):
        return False
    longer = ka if len(ka) > len(kb) else kb
    qualifier = longer[min(len(ka), len(kb))][0] == 0  # 1.0-alpha01 comes before 1.0
    return (len(ka) > len(kb)) != qualifier


def sub(text, props):
    for _ in range(5):
        text = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), text or "")
    return text.strip()


def model(g, a, v):
    path = fetch(g, a, v, "pom")
    if not path:
        raise LookupError("%s:%s:%s has no POM" % (g, a, v))
    root = ET.parse(path).getroot()
    props, managed = {"project.version": v, "version": v, "project.groupId": g}, {}
    parent = root.find(NS + "parent")
    if parent is not None:
        pg, pa, pv = (parent.findtext(NS + t) for t in ("groupId", "artifactId", "version"))
        props, managed = model(pg, pa, pv)
        props = dict(props, **{"project.version": v, "version": v, "project.groupId": g,
                               "project.parent.version": pv})
    for p in root.find(NS + "properties") or []:
        props[p.tag.replace(NS, "")] = (p.text or "").strip()
    for d in root.findall(NS + "dependencyManagement/" + NS + "dependencies/" + NS + "dependency"):
        dg, da, dv = (sub(d.findtext(NS + t), props) for t in ("groupId", "artifactId", "version"))
        if d.findtext(NS + "scope") == "import":
            try:
                managed = {**model(dg, da, dv)[1], **managed}
            except LookupError:
                pass
        else:
            managed[(dg, da)] = dv
    return props, managed


def needs(g, a, v):
    props, managed = model(g, a, v)
    root = ET.parse(local(g, a, v, "pom")).getroot()
    for d in root.findall(NS + "dependencies/" + NS + "dependency"):
        if (d.findtext(NS + "scope") or "compile") not in ("compile", "runtime") or d.findtext(NS + "optional") == "true":
            continue
        dg, da = sub(d.findtext(NS + "groupId"), props), sub(d.findtext(NS + "artifactId"), props)
        dv = sub(d.findtext(NS + "version") or managed.get((dg, da), ""), props).strip("[]()").split(",")[0]
        if dv and "%s:%s" % (dg, da) not in skip:
            yield dg, da, force.get(dg, dv)


best, work, done = dict(seeds), list(seeds.items()), set()
while work:
    (g, a), v = work.pop()
    if (g, a, v) in done or best.get((g, a)) != v:
        continue
    done.add((g, a, v))
    try:
        for dg, da, dv in needs(g, a, v):
            if (dg, da) not in seeds and ((dg, da) not in best or newer(dv, best[(dg, da)])):
                best[(dg, da)] = dv
                work.append(((dg, da), dv))
    except LookupError as e:
        print("no POM:", e)

entries = []
for (g, a), v in sorted(best.items()):
    kind = "aar" if fetch(g, a, v, "aar") else "jar" if fetch(g, a, v, "jar") else None
    if kind is None:
        print("no classes, left out: %s:%s:%s" % (g, a, v))
        continue
    entries.append("    <dependency>\n      <groupId>%s</groupId>\n      <artifactId>%s</artifactId>\n"
                   "      <version>%s</version>%s\n      <exclusions><exclusion><groupId>*</groupId>"
                   "<artifactId>*</artifactId></exclusion></exclusions>\n    </dependency>\n"
                   % (g, a, v, "\n      <type>aar</type>" if kind == "aar" else ""))
pom = open("pom.xml", encoding="utf-8").read()
begin, end = "    <!-- the libraries' closure: begin -->\n", "    <!-- the libraries' closure: end -->\n"
pom = pom[:pom.index(begin) + len(begin)] + "".join(entries) + pom[pom.index(end):]
open("pom.xml", "w", encoding="utf-8").write(pom)
print("%d libraries" % len(entries))
