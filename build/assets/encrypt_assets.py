#!/usr/bin/env python3
"""Writes encrypted assets in the form oms.mmc.security reads them: AES with the raw key of
assets/simple_key.dat (javax "AES" default: ECB, PKCS5 padding) over either a ZIP of XML entries
or a single file. Used by the content generators beside this file; the outputs are committed.

    encrypt_assets.py zip <out-asset> <entry-name>=<file> ...
    encrypt_assets.py file <out-asset> <file>
"""
import io, os, sys, zipfile
from cryptography.hazmat.primitives import padding
from cryptography.hazmat.primitives.ciphers import Cipher, algorithms, modes

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), '..', '..'))
ASSETS = os.path.join(ROOT, 'src', 'main', 'assets')


def key():
    return open(os.path.join(ASSETS, 'simple_key.dat'), 'rb').read()


def encrypt(data):
    padder = padding.PKCS7(128).padder()
    data = padder.update(data) + padder.finalize()
    enc = Cipher(algorithms.AES(key()), modes.ECB()).encryptor()
    return enc.update(data) + enc.finalize()


def write_zip(out, entries):
    """entries: list of (name, bytes) in the order the archive holds them."""
    buf = io.BytesIO()
    with zipfile.ZipFile(buf, 'w', zipfile.ZIP_DEFLATED) as z:
        for name, data in entries:
            info = zipfile.ZipInfo(name, date_time=(2016, 1, 1, 0, 0, 0))
            info.compress_type = zipfile.ZIP_DEFLATED
            z.writestr(info, data)
    write_file(out, buf.getvalue())


def write_file(out, data):
    path = os.path.join(ASSETS, out)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'wb').write(encrypt(data))


if __name__ == '__main__':
    mode, out = sys.argv[1], sys.argv[2]
    if mode == 'zip':
        write_zip(out, [(a.split('=', 1)[0], open(a.split('=', 1)[1], 'rb').read()) for a in sys.argv[3:]])
    else:
        write_file(out, open(sys.argv[3], 'rb').read())
