#!/usr/bin/env python3
"""Points pre-AndroidX class references in compiled library classes (ARouter, SmartRefreshLayout)
at their AndroidX equivalents, as Gradle's Jetifier does: rewrites the UTF-8 entries of each
class file's constant pool. usage: jetify.py <dir with .class files> ..."""
import os, re, struct, sys

PACKAGES = {  # support-library package -> AndroidX package, for every class in it
    b"android/support/annotation/": b"androidx/annotation/",
}
CLASSES = {
    b"android/support/v4/app/ActivityCompat": b"androidx/core/app/ActivityCompat",
    b"android/support/v4/app/ActivityOptionsCompat": b"androidx/core/app/ActivityOptionsCompat",
    b"android/support/v4/app/Fragment": b"androidx/fragment/app/Fragment",
    b"android/support/v4/app/FragmentActivity": b"androidx/fragment/app/FragmentActivity",
    b"android/support/v4/app/FragmentManager": b"androidx/fragment/app/FragmentManager",
    b"android/support/v4/content/ContextCompat": b"androidx/core/content/ContextCompat",
    b"android/support/v4/view/NestedScrollingChild": b"androidx/core/view/NestedScrollingChild",
    b"android/support/v4/view/NestedScrollingChildHelper": b"androidx/core/view/NestedScrollingChildHelper",
    b"android/support/v4/view/NestedScrollingParent": b"androidx/core/view/NestedScrollingParent",
    b"android/support/v4/view/NestedScrollingParentHelper": b"androidx/core/view/NestedScrollingParentHelper",
    b"android/support/v4/view/ScrollingView": b"androidx/core/view/ScrollingView",
    b"android/support/v4/view/ViewCompat": b"androidx/core/view/ViewCompat",
    b"android/support/v4/view/ViewPager": b"androidx/viewpager/widget/ViewPager",
    b"android/support/v4/widget/NestedScrollView": b"androidx/core/widget/NestedScrollView",
    b"android/support/v7/widget/RecyclerView": b"androidx/recyclerview/widget/RecyclerView",
    b"android/support/design/widget/AppBarLayout": b"com/google/android/material/appbar/AppBarLayout",
    b"android/support/design/widget/CoordinatorLayout": b"androidx/coordinatorlayout/widget/CoordinatorLayout",
}
NAME = re.compile(rb"android/support/[a-z0-9/]*[A-Z][A-Za-z0-9_]*")
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rename(match):
    name = match.group(0)
    if name in CLASSES:
        return CLASSES[name]
    for old, new in PACKAGES.items():
        if name.startswith(old):
            return new + name[len(old):]
    return name


def jetify(data):
    out, i = bytearray(data[:10]), 10
    count = struct.unpack(">H", data[8:10])[0]
    n = 1
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack(">H", data[i + 1:i + 3])[0]
            new = NAME.sub(rename, data[i + 3:i + 3 + length])
            out += bytes([1]) + struct.pack(">H", len(new)) + new
            i += 3 + length
        else:
            out += data[i:i + 1 + SIZES[tag]]
            i += 1 + SIZES[tag]
        n += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])


for root in sys.argv[1:]:
    for d, _, files in os.walk(root):
        for f in files:
            if f.endswith(".class"):
                p = os.path.join(d, f)
                with open(p, "rb") as fh:
                    data = fh.read()
                if b"android/support/" in data:
                    with open(p, "wb") as fh:
                        fh.write(jetify(data))
