-- User DB asset hppregnancy_v3.0.db: every table the code reads or writes, empty but for the one profile row.
-- Columns follow dbops/PregnancyAppDBManager (Cursor.getColumnIndex names are case-sensitive).
-- profile has one row and its updates have no WHERE; gender and relationship are '' because the code calls equals() on them.
CREATE TABLE profile (name TEXT DEFAULT '', lastname TEXT DEFAULT '', gender TEXT DEFAULT '', relationship TEXT DEFAULT '',
                      duedate INTEGER DEFAULT 0, previousduedate INTEGER DEFAULT 0, units TEXT, lengthunits TEXT,
                      showweek TEXT DEFAULT '', photo TEXT, pushnotification INTEGER);
CREATE TABLE doctorvisit (pk INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, profession TEXT, date INTEGER,
                          weight REAL, bloodlow INTEGER, bloodhigh INTEGER, heartrate INTEGER, note TEXT, sync INTEGER);
-- questions, birthplan, hospitalbag and shopping hold the user's state of static rows under the static pk
CREATE TABLE questions    (pk INTEGER PRIMARY KEY, category TEXT, question TEXT, answer TEXT, selected INTEGER);
CREATE TABLE my_questions (pk INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT, answer TEXT, selected INTEGER);
CREATE TABLE birthplan    (pk INTEGER PRIMARY KEY, title TEXT, detail TEXT, boolean INTEGER);
CREATE TABLE my_birthplan (pk INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, detail TEXT, boolean INTEGER);
CREATE TABLE hospitalbag    (pk INTEGER PRIMARY KEY, category TEXT, detail TEXT, totake INTEGER);
CREATE TABLE my_hospitalbag (pk INTEGER PRIMARY KEY AUTOINCREMENT, category TEXT, detail TEXT, totake INTEGER);
CREATE TABLE shopping    (pk INTEGER PRIMARY KEY, category TEXT, detail TEXT, selected INTEGER, tobuy INTEGER);
CREATE TABLE my_shopping (pk INTEGER PRIMARY KEY AUTOINCREMENT, category TEXT, detail TEXT, selected INTEGER, tobuy INTEGER);
-- times in epoch seconds; duration -1 = running
CREATE TABLE contraction (pk INTEGER PRIMARY KEY AUTOINCREMENT, start_time INTEGER, duration INTEGER, interval INTEGER);
CREATE TABLE kick        (pk INTEGER PRIMARY KEY AUTOINCREMENT, start_time INTEGER, duration INTEGER, kicks INTEGER);
CREATE TABLE kick_detail (pk INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER, moment INTEGER, time INTEGER);
-- one row per day ('yyyy-MM-dd'), written with insertWithOnConflict(REPLACE)
CREATE TABLE weight (datemonth TEXT PRIMARY KEY, weightKG REAL);
-- column 1 (detail) is read by position; day 1..294 = daily suggestion, >294 = own item
CREATE TABLE my_todo (pk INTEGER PRIMARY KEY AUTOINCREMENT, detail TEXT, day INTEGER, seq INTEGER, complete INTEGER);
CREATE TABLE my_names (name TEXT, gender TEXT, seq INTEGER);
CREATE TABLE phone (pk INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, profession TEXT, number TEXT);
CREATE TABLE week_note (week INTEGER PRIMARY KEY, note TEXT, photo BLOB);
CREATE TABLE my_belly (month INTEGER PRIMARY KEY, photo BLOB);
CREATE TABLE my_daily_like (pk INTEGER PRIMARY KEY AUTOINCREMENT, day INTEGER, likes BOOL DEFAULT (null));
CREATE TABLE trail_period (install_id INTEGER PRIMARY KEY, created_date TEXT);
INSERT INTO profile DEFAULT VALUES;
