#!/usr/bin/env python3
"""Makes the AARs' res/ readable by Debian's aapt (version 1): turns aapt2's <id name=".."/>
into <item type="id" name=".."/>, drops an <attr> that a <declare-styleable> names twice and the
format of a framework attr named there, and lets a layout name an id before it is declared."""
import os, re, sys

for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        p = os.path.join(root, f)
        if f.endswith(".xml") and os.path.basename(root).startswith("layout"):
            s = open(p, encoding="utf-8").read()
            t = s.replace('"@id/', '"@+id/')
            if t != s:
                open(p, "w", encoding="utf-8").write(t)
        if not (f.endswith(".xml") and os.path.basename(root).startswith("values")):
            continue
        s = open(p, encoding="utf-8").read()
        t = re.sub(r"<id\s+name=", '<item type="id" name=', s)

        def dedupe(m):
            seen = set()
            def one(a):
                name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
                if name in seen:
                    return ""
                seen.add(name)
                return a.group(0)
            return re.sub(r"<attr\b[^>]*?(/>|>.*?</attr>)", one, m.group(0), flags=re.S)
        t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
        t = re.sub(r"<declare-styleable\b.*?</declare-styleable>", dedupe, t, flags=re.S)
        if t != s:
            open(p, "w", encoding="utf-8").write(t)
