-- Static content DB asset statictext_v3.0_<L>.db (the same English text for every L).
-- Columns and orders follow dbops/PregnancyAppDBManager, dbops/PregnancyAppDataManager and dao/*.
-- user_version 6 = PregnancyAppDataManager.HP_DB_VERSION; a lower one makes the app copy the asset again on every start.
PRAGMA user_version = 6;

CREATE TABLE weeks (week INTEGER PRIMARY KEY, title1 TEXT, title2 TEXT, title3 TEXT, title4 TEXT, title5 TEXT,
                    text1 TEXT, text2 TEXT, text3 TEXT, text4 TEXT, text5 TEXT);
CREATE TABLE daily (pk INTEGER PRIMARY KEY, day INTEGER, text1 TEXT, text2 TEXT, text3 TEXT);
CREATE TABLE sizeguide (pk INTEGER PRIMARY KEY, week INTEGER, length_imperial TEXT, weight_imperial TEXT,
                        length_metric TEXT, weight_metric TEXT, description TEXT, fruit_image TEXT, fruit_name TEXT);
CREATE TABLE weight_length (days INTEGER PRIMARY KEY, length_us TEXT, weight_us TEXT, length_metric TEXT, weight_metric TEXT);
CREATE TABLE weekly_fbpost (week INTEGER PRIMARY KEY, text TEXT);
CREATE TABLE push_mother (pk INTEGER PRIMARY KEY, text TEXT);
CREATE TABLE push_other  (pk INTEGER PRIMARY KEY, text TEXT);
CREATE TABLE birthplan   (pk INTEGER PRIMARY KEY, title TEXT, detail TEXT);
CREATE TABLE hospitalbag (pk INTEGER PRIMARY KEY, category TEXT, detail TEXT);
CREATE TABLE shopping    (pk INTEGER PRIMARY KEY, category TEXT, detail TEXT);
CREATE TABLE questions   (pk INTEGER PRIMARY KEY, category TEXT, question TEXT);
CREATE TABLE names (seq INTEGER, lang TEXT, boy TEXT, girl TEXT, boy1 TEXT, girl1 TEXT);
CREATE TABLE guides (pk INTEGER PRIMARY KEY, parent INTEGER, title TEXT, pagetitle TEXT, filename TEXT, seq INTEGER);
CREATE TABLE info (pk INTEGER PRIMARY KEY, title TEXT, icon TEXT, pagetitle TEXT, filename TEXT, seq INTEGER);

-- Size guide: one row per week 1..42 (pk = week, list index = week - 1); fruit_image is the drawable name with '_' as '-'.
CREATE TEMP TABLE fruit (week INTEGER PRIMARY KEY, name TEXT, cm REAL, g REAL);
INSERT INTO fruit VALUES (1,'poppy seed',0.1,0.01),(2,'poppy seed',0.1,0.01),(3,'poppy seed',0.1,0.01),(4,'poppy seed',0.1,0.01),
 (5,'sesame seed',0.2,0.02),(6,'lentil',0.4,0.05),(7,'blueberry',1.0,0.1),(8,'raspberry',1.6,1),(9,'grape',2.3,2),
 (10,'kumquat',3.1,4),(11,'fig',4.1,7),(12,'lime',5.4,14),(13,'pea pod',7.4,23),(14,'lemon',8.7,43),(15,'apple',10.1,70),
 (16,'avocado',11.6,100),(17,'pear',13.0,140),(18,'bell pepper',14.2,190),(19,'mango',15.3,240),(20,'banana',25.6,300),
 (21,'carrot',26.7,360),(22,'papaya',27.8,430),(23,'grapefruit',28.9,501),(24,'corn cob',30.0,600),(25,'cauliflower',34.6,660),
 (26,'lettuce',35.6,760),(27,'cabbage',36.6,875),(28,'aubergine',37.6,1005),(29,'butternut squash',38.6,1153),
 (30,'cucumber',39.9,1319),(31,'coconut',41.1,1502),(32,'jicama',42.4,1702),(33,'pineapple',43.7,1918),(34,'cantaloupe',45.0,2146),
 (35,'honeydew melon',46.2,2383),(36,'romaine lettuce',47.4,2622),(37,'swiss chard',48.6,2859),(38,'leek',49.8,3083),
 (39,'mini watermelon',50.7,3288),(40,'pumpkin',51.2,3462),(41,'watermelon',51.5,3597),(42,'jackfruit',51.7,3685);
CREATE TEMP VIEW fsize AS SELECT week, name, cm, g,
  printf(CASE WHEN cm < 2.54 THEN '%.2f in' ELSE '%.1f in' END, cm / 2.54) AS len_in, printf('%.1f cm', cm) AS len_cm,
  CASE WHEN g < 0.3 THEN 'under 0.01 oz' WHEN g < 453.6 THEN printf('%.2f oz', g / 28.35) ELSE printf('%.1f lb', g / 453.59) END AS wt_us,
  CASE WHEN g < 1000 THEN printf('%g g', g) ELSE printf('%.2f kg', g / 1000.0) END AS wt_metric FROM fruit;

INSERT INTO sizeguide SELECT week, week, len_in, wt_us, len_cm, wt_metric,
  'In week ' || week || ' your baby is about as big as a ' || name || '.', 'fruit-' || replace(name, ' ', '-'), name FROM fsize;
-- 3D view figures, read with days = 7 * week (week 0 takes week 1's figures)
INSERT INTO weight_length SELECT 7 * week, len_in, wt_us, len_cm, wt_metric FROM fsize
  UNION ALL SELECT 0, len_in, wt_us, len_cm, wt_metric FROM fsize WHERE week = 1;
INSERT INTO weekly_fbpost SELECT week, 'I am ' || week || ' weeks pregnant and my baby is about the size of a ' || name || '!' FROM fruit;
-- weekly notices for weeks 6..42; push_other texts carry [code], which the app swaps for the relation word
INSERT INTO push_mother SELECT week, 'Week ' || week || ': your baby is now about the size of a ' || name || '. See what is new this week.'
  FROM fruit WHERE week >= 6;
INSERT INTO push_other SELECT week, 'Week ' || week || ': as the [code], see how the baby has grown to the size of a ' || name || '.'
  FROM fruit WHERE week >= 6;

INSERT INTO weeks SELECT week, 'Your baby in week ' || week, 'Your body', 'Tip of the week', 'Did you know?', 'For your partner',
  'In week ' || week || ' your baby is about the size of a ' || name || ', ' || len_cm || ' long.',
  'Week ' || week || ' may bring changes to your body. Rest when you can and tell your midwife about anything that worries you.',
  'Eat regular, balanced meals and drink plenty of water in week ' || week || '.',
  'By week ' || week || ' your baby weighs about ' || wt_metric || '.',
  'Partners can help in week ' || week || ' by sharing chores and coming along to appointments.'
  FROM fsize;

-- Daily articles: pk = day = 1..294 in order; text3 is the suggested to-do.
CREATE TEMP TABLE topic (k INTEGER PRIMARY KEY, head TEXT, body TEXT, todo TEXT);
INSERT INTO topic VALUES
 (0,'Drink water','Staying hydrated helps your body carry the extra blood volume of pregnancy.','Drink eight glasses of water today'),
 (1,'Take a walk','Gentle exercise such as walking lifts your mood and keeps you fit.','Go for a 20 minute walk'),
 (2,'Folic acid','Folic acid supports the healthy growth of your baby''s spine.','Take your pregnancy vitamin'),
 (3,'Rest','Your body is working hard, so short rests during the day help.','Put your feet up for half an hour'),
 (4,'Healthy snacks','Fruit, nuts and yoghurt are easy snacks that give steady energy.','Prepare a healthy snack box'),
 (5,'Talk about it','Sharing how you feel with someone close can ease worries.','Call a friend and share your news'),
 (6,'Plan ahead','Writing things down helps you keep track of appointments.','Write down questions for your midwife'),
 (7,'Sleep well','A regular bedtime and a calm evening help you sleep.','Go to bed half an hour earlier'),
 (8,'Stretch','Simple stretches can ease an aching back.','Do ten minutes of gentle stretching'),
 (9,'Pelvic floor','Pelvic floor exercises help now and after the birth.','Do your pelvic floor exercises'),
 (10,'Fresh air','Time outside is good for body and mind.','Spend some time outdoors'),
 (11,'Budget','Babies need many things; a plan spreads the cost.','Review your baby budget'),
 (12,'Comfort','Comfortable shoes and clothes make a long day easier.','Check that your shoes are comfortable'),
 (13,'Bonding','Your baby can soon hear you, so talk and sing to your bump.','Read a story out loud to your bump');
WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 294)
INSERT INTO daily SELECT i, i, 'Day ' || i || ': ' || head, body || ' (week ' || ((i - 1) / 7 + 1) || ')', todo
  FROM n JOIN topic ON topic.k = (i - 1) % 14;

-- Birth plan wishes: title = the English category name, which R.string.birth_plan_section_* and the adapter labels show.
CREATE TEMP TABLE cat (c TEXT, d TEXT);
INSERT INTO cat VALUES
 ('Environment','Dimmed lights'),('Environment','My own music'),('Environment','As few people in the room as possible'),
 ('Companions','My partner with me throughout'),('Companions','A friend or relative with me'),('Companions','No students present'),
 ('Fetal monitoring','Monitoring only at intervals'),('Fetal monitoring','Wireless monitoring so I can move'),('Fetal monitoring','Continuous monitoring'),
 ('Photos & videos','Photos during labour'),('Photos & videos','Photos of the birth'),('Photos & videos','No photos or videos'),
 ('Induction','Try natural methods first'),('Induction','Membrane sweep before induction'),('Induction','Explain each step to me'),
 ('Pain relief','Breathing and relaxation'),('Pain relief','Gas and air'),('Pain relief','Epidural if needed'),
 ('Tearing & episiotomy','Perineal massage'),('Tearing & episiotomy','Warm compresses'),('Tearing & episiotomy','Avoid an episiotomy if possible'),
 ('During labour','Freedom to move around'),('During labour','Eat and drink as I wish'),('During labour','Use a birthing ball'),
 ('Caesarean birth','Partner present in theatre'),('Caesarean birth','Screen lowered to see the baby born'),('Caesarean birth','Skin-to-skin in theatre'),
 ('Delivery','Push when I feel the urge'),('Delivery','Choose my own position'),('Delivery','Use a mirror to see the head'),
 ('Birthing equipment','Birthing pool'),('Birthing equipment','Birthing stool'),('Birthing equipment','Bean bag'),
 ('After delivery','Skin-to-skin straight away'),('After delivery','Baby placed on my chest'),('After delivery','Natural delivery of the placenta'),
 ('Umbilical cord','Delayed cord clamping'),('Umbilical cord','Partner cuts the cord'),('Umbilical cord','Cord blood donation'),
 ('Feeding','Breastfeed as soon as possible'),('Feeding','Bottle feed'),('Feeding','Help from a feeding adviser'),
 ('Other','Keep the placenta'),('Other','Vitamin K for my baby'),('Other','Religious customs respected');
INSERT INTO birthplan (title, detail) SELECT c, d FROM cat ORDER BY rowid;

DELETE FROM cat;
INSERT INTO cat VALUES
 ('mum','Maternity notes'),('mum','Birth plan'),('mum','Dressing gown'),('mum','Slippers'),('mum','Nightdresses'),
 ('mum','Maternity pads'),('mum','Nursing bras'),('mum','Toiletries'),('mum','Snacks and drinks'),('mum','Phone charger'),
 ('partner','Change of clothes'),('partner','Snacks'),('partner','Camera'),('partner','Coins for parking'),('partner','Phone numbers'),
 ('baby','Vests'),('baby','Sleepsuits'),('baby','Hat'),('baby','Nappies'),('baby','Blanket'),('baby','Car seat');
INSERT INTO hospitalbag (category, detail) SELECT c, d FROM cat ORDER BY rowid;

DELETE FROM cat;
INSERT INTO cat VALUES
 ('baby care','Baby bath'),('baby care','Soft towels'),('baby care','Nail scissors'),
 ('bottle feeding','Bottles'),('bottle feeding','Steriliser'),('bottle feeding','Bottle brush'),
 ('breast feeding','Nursing pillow'),('breast feeding','Breast pads'),('breast feeding','Nipple cream'),
 ('changing','Changing mat'),('changing','Nappies'),('changing','Baby wipes'),
 ('clothing','Vests'),('clothing','Sleepsuits'),('clothing','Socks'),
 ('furniture','Cot'),('furniture','Chest of drawers'),('furniture','Nursing chair'),
 ('safety','Stair gate'),('safety','Baby monitor'),('safety','Smoke alarm'),
 ('sleeping','Sheets'),('sleeping','Sleeping bag'),('sleeping','Night light'),
 ('toys','Rattle'),('toys','Soft toy'),('toys','Play mat'),
 ('travel','Car seat'),('travel','Pushchair'),('travel','Changing bag'),
 ('other','Baby book'),('other','Thermometer'),('other','First aid kit');
INSERT INTO shopping (category, detail) SELECT c, d FROM cat ORDER BY rowid;

DELETE FROM cat;
INSERT INTO cat VALUES
 ('Not feeling well','What can I do about morning sickness?'),('Not feeling well','Is it normal to feel so tired?'),('Not feeling well','When should I call you?'),
 ('Baby worries','Is my baby growing well?'),('Baby worries','How often should my baby move?'),('Baby worries','What do the scan results mean?'),
 ('Food questions','Which foods should I avoid?'),('Food questions','Can I drink coffee?'),('Food questions','Do I need to eat more?'),
 ('Medication & Supplements','Which vitamins should I take?'),('Medication & Supplements','Can I take a painkiller?'),('Medication & Supplements','Is my usual medicine safe?'),
 ('Cosmetic questions','Can I dye my hair?'),('Cosmetic questions','Which skin creams are safe?'),('Cosmetic questions','Can I use self-tan?'),
 ('Labour questions','How will I know labour has started?'),('Labour questions','What pain relief is there?'),('Labour questions','When should I go to hospital?'),
 ('Contact & appointments','How often will I see you?'),('Contact & appointments','Who do I call at night?'),('Contact & appointments','Can my partner come along?'),
 ('General questions','Can I keep working?'),('General questions','Is it safe to travel?'),('General questions','Can I exercise?');
INSERT INTO questions (category, question) SELECT c, d FROM cat ORDER BY rowid;

-- Baby names: seq = rank; boy1/girl1 = the alternate spelling (Cyrillic for Russian, the same name elsewhere).
INSERT INTO names (seq, lang, boy, girl, boy1, girl1) VALUES
 (1,'Russian','Alexander','Sofia','Александр','София'),(2,'Russian','Mikhail','Anastasia','Михаил','Анастасия'),
 (3,'Russian','Maxim','Maria','Максим','Мария'),(4,'Russian','Artyom','Anna','Артём','Анна'),
 (5,'Russian','Ivan','Victoria','Иван','Виктория'),(6,'Russian','Dmitry','Polina','Дмитрий','Полина'),
 (7,'Russian','Daniil','Alisa','Даниил','Алиса'),(8,'Russian','Kirill','Elizaveta','Кирилл','Елизавета'),
 (9,'Russian','Andrei','Daria','Андрей','Дарья'),(10,'Russian','Yegor','Varvara','Егор','Варвара');
CREATE TEMP TABLE nm (lang TEXT, boys TEXT, girls TEXT);
INSERT INTO nm VALUES
 ('English','Oliver,Jack,Harry,George,Noah,Charlie,Jacob,Alfie,Freddie,Oscar','Olivia,Amelia,Isla,Ava,Emily,Sophia,Grace,Mia,Poppy,Ella'),
 ('Brazilian','Miguel,Arthur,Davi,Bernardo,Heitor,Gabriel,Pedro,Lorenzo,Matheus,Lucas','Alice,Sophia,Helena,Valentina,Laura,Isabella,Manuela,Julia,Heloisa,Luiza'),
 ('French','Gabriel,Louis,Raphael,Jules,Adam,Lucas,Leo,Hugo,Arthur,Nathan','Emma,Jade,Louise,Alice,Chloe,Lina,Lea,Rose,Anna,Mila'),
 ('German','Ben,Paul,Jonas,Elias,Leon,Finn,Noah,Luis,Lukas,Felix','Mia,Emma,Hannah,Sofia,Anna,Emilia,Lina,Marie,Lena,Mila'),
 ('Spanish','Hugo,Martin,Lucas,Mateo,Leo,Daniel,Alejandro,Pablo,Manuel,Alvaro','Lucia,Sofia,Martina,Maria,Julia,Paula,Valeria,Emma,Daniela,Carla');
-- split both comma lists in step: seq n takes the n-th boy and the n-th girl
WITH RECURSIVE s(lang, seq, boy, girl, brest, grest) AS (
  SELECT lang, 0, NULL, NULL, boys || ',', girls || ',' FROM nm
  UNION ALL
  SELECT lang, seq + 1, substr(brest, 1, instr(brest, ',') - 1), substr(grest, 1, instr(grest, ',') - 1),
         substr(brest, instr(brest, ',') + 1), substr(grest, instr(grest, ',') + 1) FROM s WHERE brest <> '')
INSERT INTO names SELECT seq, lang, boy, girl, boy, girl FROM s WHERE seq > 0 ORDER BY lang, seq;

-- Guide tree: 4 roots (GuideOptionListAdapter has 4 icons); labour is pk 2 (the Me deep links open parent 2);
-- exercise is pk 3 (GuideOptionSubListAdapter.EXERCISE: its pages use <page>_Image.jpg, the others <page>_image.jpg).
INSERT INTO guides VALUES
 (1,0,'Food','Food','',1),(2,0,'Labour','Labour','',2),(3,0,'Exercise','Exercise','',3),(4,0,'Medical','Medical','',4),
 (5,1,'What to eat','What to eat','Me_Food_What_to_eat.html',1),
 (6,1,'What not to eat','What not to eat','Me_Food_What_not_to_eat.html',2),
 (7,1,'How much to eat','How much to eat','Me_Food_how_much_to_eat.html',3),
 (8,1,'Vitamins & minerals','Vitamins & minerals','Me_Food_vitamins_&_minerals.html',4),
 (9,2,'Signs of labour','Signs of labour','Me_labour_signs_of_labour.html',1),
 (10,2,'Preparing for labour','Preparing for labour','Me_labour_preparing_for_labour.html',2),
 (11,2,'Breathing','Breathing','Me_labour_breathing.html',3),
 (12,3,'Why exercise','Why exercise','Me_Exercise_Why_exercise.html',1),
 (13,3,'Enjoyable exercises','Enjoyable exercises','Me_Exercise_Enjoyable_exercises.html',2),
 (14,3,'Pelvic floor','Pelvic floor','Me_Exercise_Pelvic_floor.html',3),
 (15,4,'Induced labour','Induced labour','Me_Medical_Induced_labour.html',1);

-- Help topics, in list order; filename is a page in the locale HTML folder
INSERT INTO info (title, icon, pagetitle, filename, seq) VALUES
 ('Today','info_today','Today','Info_today.html',1),
 ('Weekly','info_weekly','Weekly','Info_weekly.html',2),
 ('Daily','info_daily','Daily','Info_daily.html',3),
 ('Size guide','info_size_guide','Size guide','Info_size_guide.html',4),
 ('Images','info_images','Images','Info_images.html',5),
 ('Timeline','info_timeline','Timeline','Info_timeline.html',6),
 ('Kick counter','info_kickcounter','Kick counter','info_kickcounter.html',7),
 ('Appointments','info_appointments','Appointments','Info_appointments.html',8),
 ('Birth plan','info_birth_plan','Birth plan','Info_birth_plan.html',9),
 ('Guides','info_guides','Guides','Info_guides.html',10),
 ('My belly','info_belly','My belly','Info_belly.html',11),
 ('My weight','info_weight','My weight','info_weight.html',12),
 ('To do list','info_to_do','To do list','Info_to_do.html',13),
 ('Contraction counter','info_contraction_counter','Contraction counter','Info_contraction_counter.html',14),
 ('Baby names','info_baby_names','Baby names','Info_baby_names.html',15),
 ('Hospital bag','info_hospital_bag','Hospital bag','Info_hospital_bag.html',16),
 ('Shopping list','info_shopping','Shopping list','Info_shopping.html',17),
 ('Phone numbers','info_phone_numbers','Phone numbers','Info_phone_numbers.html',18),
 ('Account settings','info_account_settings','Account settings','Info_Account_Settings.html',20),
 ('Pregnancy settings','info_pregnancysettings','Pregnancy settings','Info_pregnancysettings.html',21),
 ('Other settings','info_other_settings','Other settings','Info_other_Settings.html',22);
