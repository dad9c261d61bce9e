# Writes a pack (res.dat, sound.dat): an int count, then per entry an int length and its bytes.
# Entries: WxH is a blank (transparent) PNG of that size, "wav" a short silent WAV, "-" empty.
# 002: python3 tools/pack.py 002_solver/src/main/resources/res.dat 426x63 164x204 1x260 16x16 16x16 210x60 16x16 30x30 119x72 16x16 80x80 240x260 106x156 240x260 16x16 16x16 16x16 16x16 16x16 16x16 16x16 16x16 49x8 80x80 80x80 80x80 80x80 16x16 16x16 240x198
#      python3 tools/pack.py 002_solver/src/main/resources/sound.dat wav wav wav wav
# 001: python3 tools/pack.py 001_part/src/main/resources/res.dat $(printf -- "- %.0s" $(seq 39)) 120x60
#      python3 tools/pack.py 001_part/src/main/resources/sound.dat wav
import struct, sys, zlib

def png(w, h):
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d))
    rows = b"".join(b"\0" + b"\0" * 4 * w for _ in range(h))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))

def wav(samples=800):
    return (b"RIFF" + struct.pack("<I", 36 + samples) + b"WAVEfmt " + struct.pack("<IHHIIHH", 16, 1, 1, 8000, 8000, 1, 8)
            + b"data" + struct.pack("<I", samples) + b"\x80" * samples)

entries = [b"" if a == "-" else wav() if a == "wav" else png(*map(int, a.split("x"))) for a in sys.argv[2:]]
with open(sys.argv[1], "wb") as out:
    out.write(struct.pack(">I", len(entries)) + b"".join(struct.pack(">I", len(e)) + e for e in entries))
