#!/usr/bin/env python3
"""Does for the data-binding layouts what the Android Gradle plugin does before aapt2 sees them: the <layout> wrapper and
its <data> block go, their namespace declarations move to the root view, and binding expressions (@{...}) are dropped.
The views keep the layout/<name>_0 and binding_N tags that the *BindingImpl classes look up.
Usage: flatten_layouts.py SRC_RES OUT_RES (OUT_RES mirrors SRC_RES; unchanged files are left alone)."""
import os, re, shutil, sys

src, out = sys.argv[1], sys.argv[2]
for root, _, names in os.walk(src):
    for name in names:
        s, d = os.path.join(root, name), os.path.join(out, os.path.relpath(root, src), name)
        data = open(s, 'rb').read()
        if os.path.basename(root).startswith('layout') and b'<layout' in data:
            text = data.decode('utf-8')
            m = re.search(r'<layout\b([^>]*)>', text)
            xmlns = ' '.join(re.findall(r'xmlns:\w+="[^"]*"', m.group(1)))
            text = text[:m.start()] + text[m.end():]
            text = re.sub(r'<data\b[^>]*/>|<data\b.*?</data>', '', text, flags=re.S)
            text = text.replace('</layout>', '')
            text = re.sub(r'\s+[\w:]+="@=?\{[^"]*\}"', '', text)
            first = re.search(r'<(?![?!])([\w.:]+)', text)
            text = text[:first.end()] + ' ' + xmlns + text[first.end():]
            data = text.encode('utf-8')
        if not os.path.exists(d) or open(d, 'rb').read() != data:
            os.makedirs(os.path.dirname(d), exist_ok=True)
            open(d, 'wb').write(data)
# Files removed from SRC_RES leave OUT_RES too.
for root, _, names in os.walk(out):
    for name in names:
        if not os.path.exists(os.path.join(src, os.path.relpath(root, out), name)):
            os.remove(os.path.join(root, name))
