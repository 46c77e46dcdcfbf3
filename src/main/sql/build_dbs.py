#!/usr/bin/env python3
"""Builds the database assets the app copies on first run from the SQL text beside this script.

Usage: python3 build_dbs.py <assets_out_dir>
Writes hppregnancy_v3.0.db (user.sql) and statictext_v3.0_<L>.db (static.sql) for every L that
SplashScreenActivity.mountDBFileWithLocale and PregnancyAppDBManager pick.
"""
import os
import sqlite3
import sys

HERE = os.path.dirname(os.path.abspath(__file__))
LOCALES = ["EN_US", "EN_UK", "ES", "FR", "DE", "RU", "PT"]


def build(sql_name, out_path):
    with open(os.path.join(HERE, sql_name), encoding="utf-8") as f:
        script = f.read()
    tmp = out_path + ".tmp"
    if os.path.exists(tmp):
        os.remove(tmp)
    con = sqlite3.connect(tmp)
    con.executescript(script)
    con.commit()
    con.execute("VACUUM")
    con.close()
    os.replace(tmp, out_path)


def main():
    if len(sys.argv) != 2:
        sys.exit("usage: build_dbs.py <assets_out_dir>")
    out = sys.argv[1]
    os.makedirs(out, exist_ok=True)
    build("user.sql", os.path.join(out, "hppregnancy_v3.0.db"))
    static = os.path.join(out, "statictext_v3.0_" + LOCALES[0] + ".db")
    build("static.sql", static)
    with open(static, "rb") as f:
        data = f.read()
    for loc in LOCALES[1:]:
        with open(os.path.join(out, "statictext_v3.0_" + loc + ".db"), "wb") as f:
            f.write(data)


if __name__ == "__main__":
    main()
