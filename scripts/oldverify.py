#!/usr/bin/env python3
"""Marks library classes that were built for Android without stack map frames (the WeChat OpenSDK)
as Java 6 class files: the JVM then checks them by type inference, as it does Java 6 code, where a
Java 7 class file without frames fails verification (Android's own runtime never asks for them).
usage: oldverify.py <dir with .class files> ..."""
import os, sys

for root in sys.argv[1:]:
    for path, _, names in os.walk(root):
        for name in names:
            if name.endswith(".class"):
                f = os.path.join(path, name)
                with open(f, "r+b") as c:
                    c.seek(6)
                    if int.from_bytes(c.read(2), "big") == 51:
                        c.seek(6)
                        c.write((50).to_bytes(2, "big"))
