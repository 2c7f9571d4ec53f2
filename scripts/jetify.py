#!/usr/bin/env python3
"""Points pre-AndroidX class references in compiled library classes at their AndroidX
equivalents, as Gradle's Jetifier does: rewrites the UTF-8 entries of each class file's constant
pool. usage: jetify.py <dir with .class files> ..."""
import os, struct, sys

MAP = {
    b"android/support/v4/app/ActivityCompat": b"androidx/core/app/ActivityCompat",
    b"android/support/v4/app/ActivityOptionsCompat": b"androidx/core/app/ActivityOptionsCompat",
    b"android/support/v4/app/Fragment": b"androidx/fragment/app/Fragment",
}
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    out, i = bytearray(data[:10]), 10
    count = struct.unpack(">H", data[8:10])[0]
    n, changed = 1, False
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length]
            new = text
            for old, repl in MAP.items():
                new = repl if new == old else new.replace(b"L" + old + b";", b"L" + repl + b";")
            changed |= new != text
            out += bytes([1]) + struct.pack(">H", len(new)) + new
            i += 3 + length
        else:
            size = SIZES[tag]
            out += data[i:i + 1 + size]
            i += 1 + size
        n += 2 if tag in (5, 6) else 1
    out += data[i:]
    return bytes(out) if changed else None


for root in sys.argv[1:]:
    for d, _, files in os.walk(root):
        for f in files:
            if f.endswith(".class"):
                p = os.path.join(d, f)
                with open(p, "rb") as fh:
                    new = jetify(fh.read())
                if new:
                    with open(p, "wb") as fh:
                        fh.write(new)
