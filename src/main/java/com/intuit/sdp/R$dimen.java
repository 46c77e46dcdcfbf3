/*
 * Holds 600 int constants, one for each name from _1sdp to _300sdp and from _minus1sdp to
 * _minus300sdp, so other code can use a name in place of a raw number. Together the values fill
 * one unbroken run from 2131296313 to 2131296912. The 300 positive names take the lower half of
 * that run and the 300 _minus names take the upper half. Within each half the numbers rise in the
 * character order of the names rather than in their numeric order. Every field is a static final
 * int with a literal value, so Java copies the value into each class that reads it, and a changed
 * value reaches that class only when it is recompiled.
 */
package com.intuit.sdp;

/**
 * Final and made only of static members, so nothing can extend it and callers read the constants
 * directly without creating an instance.
 */
public final class R$dimen {

    /**
     * _1sdp sits in the middle of the positive run, not at its start. When the names are compared
     * as text, "_1sdp" comes after "_199sdp" (2131296421) and "_19sdp" (2131296422), because the
     * digit '9' sorts before 's'. It comes just before "_200sdp" (2131296424).
     */
    public static final int _1sdp = 2131296423;
    /**
     * _2sdp follows the same rule: it comes right after _29sdp (2131296533) and right before
     * _300sdp (2131296535).
     */
    public static final int _2sdp = 2131296534;
    /**
     * _3sdp (2131296546) lies between _39sdp (2131296545) and _40sdp (2131296547).
     */
    public static final int _3sdp = 2131296546;
    /**
     * From _4sdp to _8sdp, each single-digit name sits one above the matching _N9sdp. For example,
     * _49sdp is 2131296556 and _4sdp is 2131296557.
     */
    public static final int _4sdp = 2131296557;
    public static final int _5sdp = 2131296568;
    public static final int _6sdp = 2131296579;
    public static final int _7sdp = 2131296590;
    public static final int _8sdp = 2131296601;
    /**
     * _9sdp is the largest positive value and ends the lower half, because "_9sdp" sorts after
     * every other positive name. The next number, 2131296613, belongs to _minus100sdp.
     */
    public static final int _9sdp = 2131296612;
    /**
     * _10sdp is smaller than _9sdp because "_10sdp" sorts right after "_109sdp" (2131296322) and
     * right before "_110sdp" (2131296324), so it gets 2131296323.
     */
    public static final int _10sdp = 2131296323;
    /**
     * From _10sdp to _19sdp the values step by 11, because the ten names _N0sdp to _N9sdp fall
     * between each pair. For example, _120sdp to _129sdp take 2131296335 to 2131296344, which lie
     * between _11sdp (2131296334) and _12sdp (2131296345).
     */
    public static final int _11sdp = 2131296334;
    public static final int _12sdp = 2131296345;
    public static final int _13sdp = 2131296356;
    public static final int _14sdp = 2131296367;
    public static final int _15sdp = 2131296378;
    public static final int _16sdp = 2131296389;
    public static final int _17sdp = 2131296400;
    public static final int _18sdp = 2131296411;
    /**
     * _19sdp (2131296422) is followed by _1sdp (2131296423), so every name that begins "_1" takes
     * the 111 values from 2131296313 to 2131296423: 100 three-digit names, 10 two-digit names and
     * one single-digit name.
     */
    public static final int _19sdp = 2131296422;
    /**
     * The step from _19sdp to _20sdp is 12, not 11. The names _1sdp and _200sdp to _209sdp, eleven
     * in all, fall between them, so _20sdp is 2131296434.
     */
    public static final int _20sdp = 2131296434;
    /**
     * From _21sdp to _29sdp the step is again 11, for the same reason as in the _1x names, because
     * _2N0sdp to _2N9sdp sit between each pair.
     */
    public static final int _21sdp = 2131296445;
    public static final int _22sdp = 2131296456;
    public static final int _23sdp = 2131296467;
    public static final int _24sdp = 2131296478;
    public static final int _25sdp = 2131296489;
    public static final int _26sdp = 2131296500;
    public static final int _27sdp = 2131296511;
    public static final int _28sdp = 2131296522;
    public static final int _29sdp = 2131296533;
    /**
     * From _30sdp upward the two-digit names step by exactly 1 within each group of ten. The only
     * three-digit name beginning with 3 is _300sdp, which sorts before all of them, so _30sdp to
     * _39sdp take 2131296536 to 2131296545.
     */
    public static final int _30sdp = 2131296536;
    public static final int _31sdp = 2131296537;
    public static final int _32sdp = 2131296538;
    public static final int _33sdp = 2131296539;
    public static final int _34sdp = 2131296540;
    public static final int _35sdp = 2131296541;
    public static final int _36sdp = 2131296542;
    public static final int _37sdp = 2131296543;
    public static final int _38sdp = 2131296544;
    public static final int _39sdp = 2131296545;
    /**
     * _40sdp (2131296547) skips one value past _39sdp (2131296545), because _3sdp takes 2131296546
     * between them. The same single skip recurs at each change of tens up to _90sdp.
     */
    public static final int _40sdp = 2131296547;
    public static final int _41sdp = 2131296548;
    public static final int _42sdp = 2131296549;
    public static final int _43sdp = 2131296550;
    public static final int _44sdp = 2131296551;
    public static final int _45sdp = 2131296552;
    public static final int _46sdp = 2131296553;
    public static final int _47sdp = 2131296554;
    public static final int _48sdp = 2131296555;
    public static final int _49sdp = 2131296556;
    /**
     * _50sdp is 2131296558 because _49sdp (2131296556) and then _4sdp (2131296557) come before it.
     */
    public static final int _50sdp = 2131296558;
    public static final int _51sdp = 2131296559;
    public static final int _52sdp = 2131296560;
    public static final int _53sdp = 2131296561;
    public static final int _54sdp = 2131296562;
    public static final int _55sdp = 2131296563;
    public static final int _56sdp = 2131296564;
    public static final int _57sdp = 2131296565;
    public static final int _58sdp = 2131296566;
    public static final int _59sdp = 2131296567;
    /**
     * _60sdp is 2131296569, one past _5sdp at 2131296568.
     */
    public static final int _60sdp = 2131296569;
    public static final int _61sdp = 2131296570;
    public static final int _62sdp = 2131296571;
    public static final int _63sdp = 2131296572;
    public static final int _64sdp = 2131296573;
    public static final int _65sdp = 2131296574;
    public static final int _66sdp = 2131296575;
    public static final int _67sdp = 2131296576;
    public static final int _68sdp = 2131296577;
    public static final int _69sdp = 2131296578;
    /**
     * _70sdp is 2131296580, one past _6sdp at 2131296579.
     */
    public static final int _70sdp = 2131296580;
    public static final int _71sdp = 2131296581;
    public static final int _72sdp = 2131296582;
    public static final int _73sdp = 2131296583;
    public static final int _74sdp = 2131296584;
    public static final int _75sdp = 2131296585;
    public static final int _76sdp = 2131296586;
    public static final int _77sdp = 2131296587;
    public static final int _78sdp = 2131296588;
    public static final int _79sdp = 2131296589;
    /**
     * _80sdp is 2131296591, one past _7sdp at 2131296590.
     */
    public static final int _80sdp = 2131296591;
    public static final int _81sdp = 2131296592;
    public static final int _82sdp = 2131296593;
    public static final int _83sdp = 2131296594;
    public static final int _84sdp = 2131296595;
    public static final int _85sdp = 2131296596;
    public static final int _86sdp = 2131296597;
    public static final int _87sdp = 2131296598;
    public static final int _88sdp = 2131296599;
    public static final int _89sdp = 2131296600;
    /**
     * _90sdp is 2131296602, one past _8sdp at 2131296601. The run then continues to _99sdp at
     * 2131296611.
     */
    public static final int _90sdp = 2131296602;
    public static final int _91sdp = 2131296603;
    public static final int _92sdp = 2131296604;
    public static final int _93sdp = 2131296605;
    public static final int _94sdp = 2131296606;
    public static final int _95sdp = 2131296607;
    public static final int _96sdp = 2131296608;
    public static final int _97sdp = 2131296609;
    public static final int _98sdp = 2131296610;
    public static final int _99sdp = 2131296611;
    /**
     * _100sdp is the smallest value in the class, because "_100sdp" sorts before every other name.
     * _100sdp to _109sdp run without a break from 2131296313 to 2131296322.
     */
    public static final int _100sdp = 2131296313;

    public static final int _101sdp = 2131296314;
    public static final int _102sdp = 2131296315;
    public static final int _103sdp = 2131296316;
    public static final int _104sdp = 2131296317;
    public static final int _105sdp = 2131296318;
    public static final int _106sdp = 2131296319;
    public static final int _107sdp = 2131296320;
    public static final int _108sdp = 2131296321;
    public static final int _109sdp = 2131296322;
    /**
     * _110sdp (2131296324) skips 2131296323, which belongs to _10sdp. The same skip comes before
     * each _1N0sdp. For example, _120sdp is 2131296335, one past _11sdp at 2131296334.
     */
    public static final int _110sdp = 2131296324;
    public static final int _111sdp = 2131296325;
    public static final int _112sdp = 2131296326;
    public static final int _113sdp = 2131296327;
    public static final int _114sdp = 2131296328;
    public static final int _115sdp = 2131296329;
    public static final int _116sdp = 2131296330;
    public static final int _117sdp = 2131296331;
    public static final int _118sdp = 2131296332;
    public static final int _119sdp = 2131296333;
    /**
     * From _120sdp to _129sdp the values are consecutive, from 2131296335 to 2131296344. Each
     * later group of ten with a leading 1 follows the same shape.
     */
    public static final int _120sdp = 2131296335;
    public static final int _121sdp = 2131296336;
    public static final int _122sdp = 2131296337;
    public static final int _123sdp = 2131296338;
    public static final int _124sdp = 2131296339;
    public static final int _125sdp = 2131296340;
    public static final int _126sdp = 2131296341;
    public static final int _127sdp = 2131296342;
    public static final int _128sdp = 2131296343;
    public static final int _129sdp = 2131296344;
    public static final int _130sdp = 2131296346;
    public static final int _131sdp = 2131296347;
    public static final int _132sdp = 2131296348;
    public static final int _133sdp = 2131296349;
    public static final int _134sdp = 2131296350;
    public static final int _135sdp = 2131296351;
    public static final int _136sdp = 2131296352;
    public static final int _137sdp = 2131296353;
    public static final int _138sdp = 2131296354;
    public static final int _139sdp = 2131296355;
    public static final int _140sdp = 2131296357;
    public static final int _141sdp = 2131296358;
    public static final int _142sdp = 2131296359;
    public static final int _143sdp = 2131296360;
    public static final int _144sdp = 2131296361;
    public static final int _145sdp = 2131296362;
    public static final int _146sdp = 2131296363;
    public static final int _147sdp = 2131296364;
    public static final int _148sdp = 2131296365;
    public static final int _149sdp = 2131296366;
    public static final int _150sdp = 2131296368;
    public static final int _151sdp = 2131296369;
    public static final int _152sdp = 2131296370;
    public static final int _153sdp = 2131296371;
    public static final int _154sdp = 2131296372;
    public static final int _155sdp = 2131296373;
    public static final int _156sdp = 2131296374;
    public static final int _157sdp = 2131296375;
    public static final int _158sdp = 2131296376;
    public static final int _159sdp = 2131296377;
    /**
     * _160sdp (2131296379) comes after _15sdp (2131296378), matching the pattern of one skipped
     * value at each change of tens.
     */
    public static final int _160sdp = 2131296379;
    public static final int _161sdp = 2131296380;
    public static final int _162sdp = 2131296381;
    public static final int _163sdp = 2131296382;
    public static final int _164sdp = 2131296383;
    public static final int _165sdp = 2131296384;
    public static final int _166sdp = 2131296385;
    public static final int _167sdp = 2131296386;
    public static final int _168sdp = 2131296387;
    public static final int _169sdp = 2131296388;
    public static final int _170sdp = 2131296390;
    public static final int _171sdp = 2131296391;
    public static final int _172sdp = 2131296392;
    public static final int _173sdp = 2131296393;
    public static final int _174sdp = 2131296394;
    public static final int _175sdp = 2131296395;
    public static final int _176sdp = 2131296396;
    public static final int _177sdp = 2131296397;
    public static final int _178sdp = 2131296398;
    public static final int _179sdp = 2131296399;
    public static final int _180sdp = 2131296401;
    public static final int _181sdp = 2131296402;
    public static final int _182sdp = 2131296403;
    public static final int _183sdp = 2131296404;
    public static final int _184sdp = 2131296405;
    public static final int _185sdp = 2131296406;
    public static final int _186sdp = 2131296407;
    public static final int _187sdp = 2131296408;
    public static final int _188sdp = 2131296409;
    public static final int _189sdp = 2131296410;
    public static final int _190sdp = 2131296412;
    public static final int _191sdp = 2131296413;
    public static final int _192sdp = 2131296414;
    public static final int _193sdp = 2131296415;
    public static final int _194sdp = 2131296416;
    public static final int _195sdp = 2131296417;
    public static final int _196sdp = 2131296418;
    public static final int _197sdp = 2131296419;
    public static final int _198sdp = 2131296420;
    /**
     * _199sdp (2131296421) is the last three-digit name with a leading 1. The values 2131296422
     * and 2131296423 that follow it go to _19sdp and _1sdp.
     */
    public static final int _199sdp = 2131296421;
    /**
     * _200sdp (2131296424) starts the names that begin "_2". They take the next 111 values, up to
     * _2sdp at 2131296534.
     */
    public static final int _200sdp = 2131296424;

    /**
     * Each _2NNsdp value is the matching _1NNsdp value plus 111, the size of the "_1" block. For
     * example, _101sdp is 2131296314 and _201sdp is 2131296425.
     */
    public static final int _201sdp = 2131296425;
    public static final int _202sdp = 2131296426;
    public static final int _203sdp = 2131296427;
    public static final int _204sdp = 2131296428;
    public static final int _205sdp = 2131296429;
    public static final int _206sdp = 2131296430;
    public static final int _207sdp = 2131296431;
    public static final int _208sdp = 2131296432;
    public static final int _209sdp = 2131296433;
    /**
     * _210sdp (2131296435) skips 2131296434, which belongs to _20sdp. This matches the skip before
     * _110sdp.
     */
    public static final int _210sdp = 2131296435;
    public static final int _211sdp = 2131296436;
    public static final int _212sdp = 2131296437;
    public static final int _213sdp = 2131296438;
    public static final int _214sdp = 2131296439;
    public static final int _215sdp = 2131296440;
    public static final int _216sdp = 2131296441;
    public static final int _217sdp = 2131296442;
    public static final int _218sdp = 2131296443;
    public static final int _219sdp = 2131296444;
    public static final int _220sdp = 2131296446;
    public static final int _221sdp = 2131296447;
    public static final int _222sdp = 2131296448;
    public static final int _223sdp = 2131296449;
    public static final int _224sdp = 2131296450;
    public static final int _225sdp = 2131296451;
    public static final int _226sdp = 2131296452;
    public static final int _227sdp = 2131296453;
    public static final int _228sdp = 2131296454;
    public static final int _229sdp = 2131296455;
    public static final int _230sdp = 2131296457;
    public static final int _231sdp = 2131296458;
    public static final int _232sdp = 2131296459;
    public static final int _233sdp = 2131296460;
    public static final int _234sdp = 2131296461;
    public static final int _235sdp = 2131296462;
    public static final int _236sdp = 2131296463;
    public static final int _237sdp = 2131296464;
    public static final int _238sdp = 2131296465;
    public static final int _239sdp = 2131296466;
    public static final int _240sdp = 2131296468;
    public static final int _241sdp = 2131296469;
    public static final int _242sdp = 2131296470;
    public static final int _243sdp = 2131296471;
    public static final int _244sdp = 2131296472;
    public static final int _245sdp = 2131296473;
    public static final int _246sdp = 2131296474;
    public static final int _247sdp = 2131296475;
    public static final int _248sdp = 2131296476;
    public static final int _249sdp = 2131296477;
    public static final int _250sdp = 2131296479;
    public static final int _251sdp = 2131296480;
    public static final int _252sdp = 2131296481;
    public static final int _253sdp = 2131296482;
    public static final int _254sdp = 2131296483;
    public static final int _255sdp = 2131296484;
    public static final int _256sdp = 2131296485;
    public static final int _257sdp = 2131296486;
    public static final int _258sdp = 2131296487;
    public static final int _259sdp = 2131296488;
    public static final int _260sdp = 2131296490;
    public static final int _261sdp = 2131296491;
    public static final int _262sdp = 2131296492;
    public static final int _263sdp = 2131296493;
    public static final int _264sdp = 2131296494;
    public static final int _265sdp = 2131296495;
    public static final int _266sdp = 2131296496;
    public static final int _267sdp = 2131296497;
    public static final int _268sdp = 2131296498;
    public static final int _269sdp = 2131296499;
    public static final int _270sdp = 2131296501;
    public static final int _271sdp = 2131296502;
    public static final int _272sdp = 2131296503;
    public static final int _273sdp = 2131296504;
    public static final int _274sdp = 2131296505;
    public static final int _275sdp = 2131296506;
    public static final int _276sdp = 2131296507;
    public static final int _277sdp = 2131296508;
    public static final int _278sdp = 2131296509;
    public static final int _279sdp = 2131296510;
    public static final int _280sdp = 2131296512;
    public static final int _281sdp = 2131296513;
    public static final int _282sdp = 2131296514;
    public static final int _283sdp = 2131296515;
    public static final int _284sdp = 2131296516;
    public static final int _285sdp = 2131296517;
    public static final int _286sdp = 2131296518;
    public static final int _287sdp = 2131296519;
    public static final int _288sdp = 2131296520;
    public static final int _289sdp = 2131296521;
    public static final int _290sdp = 2131296523;
    public static final int _291sdp = 2131296524;
    public static final int _292sdp = 2131296525;
    public static final int _293sdp = 2131296526;
    public static final int _294sdp = 2131296527;
    public static final int _295sdp = 2131296528;
    public static final int _296sdp = 2131296529;
    public static final int _297sdp = 2131296530;
    public static final int _298sdp = 2131296531;
    /**
     * _299sdp (2131296532) is 111 above _199sdp (2131296421). After it, _29sdp and _2sdp take
     * 2131296533 and 2131296534.
     */
    public static final int _299sdp = 2131296532;
    /**
     * _300sdp (2131296535) is the only name that begins "_3" and has three digits, so it comes
     * first in that group and has no block of ten after it.
     */
    public static final int _300sdp = 2131296535;

    /**
     * Every _minusNsdp value is the matching _Nsdp value plus 300. The two halves follow the same
     * order after the prefix, and the positive half holds exactly 300 names. For example, _1sdp is
     * 2131296423 and _minus1sdp is 2131296723.
     */
    public static final int _minus1sdp = 2131296723;
    public static final int _minus2sdp = 2131296834;
    public static final int _minus3sdp = 2131296846;
    public static final int _minus4sdp = 2131296857;
    public static final int _minus5sdp = 2131296868;
    public static final int _minus6sdp = 2131296879;
    public static final int _minus7sdp = 2131296890;
    public static final int _minus8sdp = 2131296901;
    public static final int _minus9sdp = 2131296912;
    /**
     * _minus10sdp (2131296623) is _10sdp (2131296323) plus 300. It lies between _minus109sdp
     * (2131296622) and _minus110sdp (2131296624).
     */
    public static final int _minus10sdp = 2131296623;
    public static final int _minus11sdp = 2131296634;
    public static final int _minus12sdp = 2131296645;
    public static final int _minus13sdp = 2131296656;
    public static final int _minus14sdp = 2131296667;
    public static final int _minus15sdp = 2131296678;
    public static final int _minus16sdp = 2131296689;
    /**
     * From _minus10sdp to _minus19sdp the values step by 11, as in the positive half. For example,
     * _minus16sdp is 2131296689 and _minus17sdp is 2131296700.
     */
    public static final int _minus17sdp = 2131296700;
    public static final int _minus18sdp = 2131296711;
    public static final int _minus19sdp = 2131296722;
    /**
     * _minus20sdp (2131296734) is 12 above _minus19sdp (2131296722), because _minus1sdp and
     * _minus200sdp to _minus209sdp fall between them.
     */
    public static final int _minus20sdp = 2131296734;
    public static final int _minus21sdp = 2131296745;
    public static final int _minus22sdp = 2131296756;
    public static final int _minus23sdp = 2131296767;
    public static final int _minus24sdp = 2131296778;
    public static final int _minus25sdp = 2131296789;
    public static final int _minus26sdp = 2131296800;
    public static final int _minus27sdp = 2131296811;
    public static final int _minus28sdp = 2131296822;
    public static final int _minus29sdp = 2131296833;
    /**
     * _minus30sdp (2131296836) comes one after _minus300sdp (2131296835). From here, each group of
     * ten two-digit names takes consecutive values.
     */
    public static final int _minus30sdp = 2131296836;
    public static final int _minus31sdp = 2131296837;
    public static final int _minus32sdp = 2131296838;
    public static final int _minus33sdp = 2131296839;
    public static final int _minus34sdp = 2131296840;
    public static final int _minus35sdp = 2131296841;
    public static final int _minus36sdp = 2131296842;
    public static final int _minus37sdp = 2131296843;
    public static final int _minus38sdp = 2131296844;
    public static final int _minus39sdp = 2131296845;
    /**
     * _minus40sdp (2131296847) skips 2131296846, which belongs to _minus3sdp. Each later change of
     * tens skips one value in the same way.
     */
    public static final int _minus40sdp = 2131296847;
    public static final int _minus41sdp = 2131296848;
    public static final int _minus42sdp = 2131296849;
    public static final int _minus43sdp = 2131296850;
    public static final int _minus44sdp = 2131296851;
    public static final int _minus45sdp = 2131296852;
    public static final int _minus46sdp = 2131296853;
    public static final int _minus47sdp = 2131296854;
    public static final int _minus48sdp = 2131296855;
    public static final int _minus49sdp = 2131296856;
    public static final int _minus50sdp = 2131296858;
    public static final int _minus51sdp = 2131296859;
    public static final int _minus52sdp = 2131296860;
    public static final int _minus53sdp = 2131296861;
    public static final int _minus54sdp = 2131296862;
    public static final int _minus55sdp = 2131296863;
    public static final int _minus56sdp = 2131296864;
    public static final int _minus57sdp = 2131296865;
    public static final int _minus58sdp = 2131296866;
    public static final int _minus59sdp = 2131296867;
    public static final int _minus60sdp = 2131296869;
    public static final int _minus61sdp = 2131296870;
    public static final int _minus62sdp = 2131296871;
    public static final int _minus63sdp = 2131296872;
    public static final int _minus64sdp = 2131296873;
    public static final int _minus65sdp = 2131296874;
    public static final int _minus66sdp = 2131296875;
    public static final int _minus67sdp = 2131296876;
    public static final int _minus68sdp = 2131296877;
    public static final int _minus69sdp = 2131296878;
    public static final int _minus70sdp = 2131296880;
    public static final int _minus71sdp = 2131296881;
    public static final int _minus72sdp = 2131296882;
    public static final int _minus73sdp = 2131296883;
    public static final int _minus74sdp = 2131296884;
    public static final int _minus75sdp = 2131296885;
    public static final int _minus76sdp = 2131296886;
    public static final int _minus77sdp = 2131296887;
    public static final int _minus78sdp = 2131296888;
    public static final int _minus79sdp = 2131296889;
    public static final int _minus80sdp = 2131296891;
    public static final int _minus81sdp = 2131296892;
    public static final int _minus82sdp = 2131296893;
    public static final int _minus83sdp = 2131296894;
    public static final int _minus84sdp = 2131296895;
    public static final int _minus85sdp = 2131296896;
    public static final int _minus86sdp = 2131296897;
    public static final int _minus87sdp = 2131296898;
    public static final int _minus88sdp = 2131296899;
    public static final int _minus89sdp = 2131296900;
    public static final int _minus90sdp = 2131296902;
    public static final int _minus91sdp = 2131296903;
    public static final int _minus92sdp = 2131296904;
    public static final int _minus93sdp = 2131296905;
    public static final int _minus94sdp = 2131296906;
    public static final int _minus95sdp = 2131296907;
    public static final int _minus96sdp = 2131296908;
    public static final int _minus97sdp = 2131296909;
    public static final int _minus98sdp = 2131296910;
    /**
     * _minus99sdp (2131296911) is followed by _minus9sdp at 2131296912, the largest value in the
     * class.
     */
    public static final int _minus99sdp = 2131296911;
    /**
     * _minus100sdp (2131296613) is the smallest value in the upper half. It comes right after
     * _9sdp (2131296612) and equals _100sdp plus 300.
     */
    public static final int _minus100sdp = 2131296613;

    public static final int _minus101sdp = 2131296614;
    public static final int _minus102sdp = 2131296615;
    public static final int _minus103sdp = 2131296616;
    public static final int _minus104sdp = 2131296617;
    public static final int _minus105sdp = 2131296618;
    public static final int _minus106sdp = 2131296619;
    public static final int _minus107sdp = 2131296620;
    public static final int _minus108sdp = 2131296621;
    public static final int _minus109sdp = 2131296622;
    /**
     * _minus110sdp (2131296624) skips 2131296623, which belongs to _minus10sdp. This matches
     * _110sdp, which skips the value of _10sdp.
     */
    public static final int _minus110sdp = 2131296624;
    public static final int _minus111sdp = 2131296625;
    public static final int _minus112sdp = 2131296626;
    public static final int _minus113sdp = 2131296627;
    public static final int _minus114sdp = 2131296628;
    public static final int _minus115sdp = 2131296629;
    public static final int _minus116sdp = 2131296630;
    public static final int _minus117sdp = 2131296631;
    public static final int _minus118sdp = 2131296632;
    public static final int _minus119sdp = 2131296633;
    public static final int _minus120sdp = 2131296635;
    public static final int _minus121sdp = 2131296636;
    public static final int _minus122sdp = 2131296637;
    public static final int _minus123sdp = 2131296638;
    public static final int _minus124sdp = 2131296639;
    public static final int _minus125sdp = 2131296640;
    public static final int _minus126sdp = 2131296641;
    public static final int _minus127sdp = 2131296642;
    public static final int _minus128sdp = 2131296643;
    public static final int _minus129sdp = 2131296644;
    public static final int _minus130sdp = 2131296646;
    public static final int _minus131sdp = 2131296647;
    public static final int _minus132sdp = 2131296648;
    public static final int _minus133sdp = 2131296649;
    public static final int _minus134sdp = 2131296650;
    public static final int _minus135sdp = 2131296651;
    public static final int _minus136sdp = 2131296652;
    public static final int _minus137sdp = 2131296653;
    public static final int _minus138sdp = 2131296654;
    public static final int _minus139sdp = 2131296655;
    public static final int _minus140sdp = 2131296657;
    public static final int _minus141sdp = 2131296658;
    public static final int _minus142sdp = 2131296659;
    public static final int _minus143sdp = 2131296660;
    public static final int _minus144sdp = 2131296661;
    public static final int _minus145sdp = 2131296662;
    public static final int _minus146sdp = 2131296663;
    public static final int _minus147sdp = 2131296664;
    public static final int _minus148sdp = 2131296665;
    public static final int _minus149sdp = 2131296666;
    public static final int _minus150sdp = 2131296668;
    public static final int _minus151sdp = 2131296669;
    public static final int _minus152sdp = 2131296670;
    public static final int _minus153sdp = 2131296671;
    public static final int _minus154sdp = 2131296672;
    public static final int _minus155sdp = 2131296673;
    public static final int _minus156sdp = 2131296674;
    public static final int _minus157sdp = 2131296675;
    public static final int _minus158sdp = 2131296676;
    public static final int _minus159sdp = 2131296677;
    public static final int _minus160sdp = 2131296679;
    public static final int _minus161sdp = 2131296680;
    public static final int _minus162sdp = 2131296681;
    public static final int _minus163sdp = 2131296682;
    public static final int _minus164sdp = 2131296683;
    public static final int _minus165sdp = 2131296684;
    public static final int _minus166sdp = 2131296685;
    public static final int _minus167sdp = 2131296686;
    public static final int _minus168sdp = 2131296687;
    public static final int _minus169sdp = 2131296688;
    public static final int _minus170sdp = 2131296690;
    public static final int _minus171sdp = 2131296691;
    public static final int _minus172sdp = 2131296692;
    public static final int _minus173sdp = 2131296693;
    public static final int _minus174sdp = 2131296694;
    public static final int _minus175sdp = 2131296695;
    public static final int _minus176sdp = 2131296696;
    public static final int _minus177sdp = 2131296697;
    public static final int _minus178sdp = 2131296698;
    public static final int _minus179sdp = 2131296699;
    public static final int _minus180sdp = 2131296701;
    public static final int _minus181sdp = 2131296702;
    public static final int _minus182sdp = 2131296703;
    public static final int _minus183sdp = 2131296704;
    public static final int _minus184sdp = 2131296705;
    public static final int _minus185sdp = 2131296706;
    public static final int _minus186sdp = 2131296707;
    public static final int _minus187sdp = 2131296708;
    public static final int _minus188sdp = 2131296709;
    public static final int _minus189sdp = 2131296710;
    public static final int _minus190sdp = 2131296712;
    public static final int _minus191sdp = 2131296713;
    public static final int _minus192sdp = 2131296714;
    public static final int _minus193sdp = 2131296715;
    public static final int _minus194sdp = 2131296716;
    public static final int _minus195sdp = 2131296717;
    public static final int _minus196sdp = 2131296718;
    public static final int _minus197sdp = 2131296719;
    public static final int _minus198sdp = 2131296720;
    /**
     * _minus199sdp (2131296721) is followed by _minus19sdp (2131296722) and _minus1sdp
     * (2131296723), which close the "_minus1" group of 111 names.
     */
    public static final int _minus199sdp = 2131296721;
    /**
     * _minus200sdp (2131296724) starts the "_minus2" group, 300 above _200sdp (2131296424).
     */
    public static final int _minus200sdp = 2131296724;
    public static final int _minus201sdp = 2131296725;
    
    /**
     * The values run on without a break across the grouping of the declarations here. _minus201sdp
     * is 2131296725 and _minus202sdp is 2131296726.
     */
    public static final int _minus202sdp = 2131296726;
    public static final int _minus203sdp = 2131296727;
    public static final int _minus204sdp = 2131296728;
    public static final int _minus205sdp = 2131296729;
    public static final int _minus206sdp = 2131296730;
    public static final int _minus207sdp = 2131296731;
    public static final int _minus208sdp = 2131296732;
    public static final int _minus209sdp = 2131296733;
    /**
     * _minus210sdp (2131296735) skips 2131296734, the value held by _minus20sdp.
     */
    public static final int _minus210sdp = 2131296735;
    public static final int _minus211sdp = 2131296736;
    public static final int _minus212sdp = 2131296737;
    public static final int _minus213sdp = 2131296738;
    public static final int _minus214sdp = 2131296739;
    public static final int _minus215sdp = 2131296740;
    public static final int _minus216sdp = 2131296741;
    public static final int _minus217sdp = 2131296742;
    public static final int _minus218sdp = 2131296743;
    public static final int _minus219sdp = 2131296744;
    public static final int _minus220sdp = 2131296746;
    public static final int _minus221sdp = 2131296747;
    public static final int _minus222sdp = 2131296748;
    public static final int _minus223sdp = 2131296749;
    public static final int _minus224sdp = 2131296750;
    public static final int _minus225sdp = 2131296751;
    public static final int _minus226sdp = 2131296752;
    public static final int _minus227sdp = 2131296753;
    public static final int _minus228sdp = 2131296754;
    public static final int _minus229sdp = 2131296755;
    public static final int _minus230sdp = 2131296757;
    public static final int _minus231sdp = 2131296758;
    public static final int _minus232sdp = 2131296759;
    public static final int _minus233sdp = 2131296760;
    public static final int _minus234sdp = 2131296761;
    public static final int _minus235sdp = 2131296762;
    public static final int _minus236sdp = 2131296763;
    public static final int _minus237sdp = 2131296764;
    public static final int _minus238sdp = 2131296765;
    public static final int _minus239sdp = 2131296766;
    public static final int _minus240sdp = 2131296768;
    public static final int _minus241sdp = 2131296769;
    public static final int _minus242sdp = 2131296770;
    public static final int _minus243sdp = 2131296771;
    public static final int _minus244sdp = 2131296772;
    public static final int _minus245sdp = 2131296773;
    public static final int _minus246sdp = 2131296774;
    public static final int _minus247sdp = 2131296775;
    public static final int _minus248sdp = 2131296776;
    public static final int _minus249sdp = 2131296777;
    public static final int _minus250sdp = 2131296779;
    public static final int _minus251sdp = 2131296780;
    public static final int _minus252sdp = 2131296781;
    public static final int _minus253sdp = 2131296782;
    public static final int _minus254sdp = 2131296783;
    public static final int _minus255sdp = 2131296784;
    public static final int _minus256sdp = 2131296785;
    public static final int _minus257sdp = 2131296786;
    public static final int _minus258sdp = 2131296787;
    public static final int _minus259sdp = 2131296788;
    public static final int _minus260sdp = 2131296790;
    public static final int _minus261sdp = 2131296791;
    public static final int _minus262sdp = 2131296792;
    public static final int _minus263sdp = 2131296793;
    public static final int _minus264sdp = 2131296794;
    public static final int _minus265sdp = 2131296795;
    public static final int _minus266sdp = 2131296796;
    public static final int _minus267sdp = 2131296797;
    public static final int _minus268sdp = 2131296798;
    public static final int _minus269sdp = 2131296799;
    public static final int _minus270sdp = 2131296801;
    public static final int _minus271sdp = 2131296802;
    public static final int _minus272sdp = 2131296803;
    public static final int _minus273sdp = 2131296804;
    public static final int _minus274sdp = 2131296805;
    public static final int _minus275sdp = 2131296806;
    public static final int _minus276sdp = 2131296807;
    public static final int _minus277sdp = 2131296808;
    public static final int _minus278sdp = 2131296809;
    public static final int _minus279sdp = 2131296810;
    public static final int _minus280sdp = 2131296812;
    public static final int _minus281sdp = 2131296813;
    public static final int _minus282sdp = 2131296814;
    public static final int _minus283sdp = 2131296815;
    public static final int _minus284sdp = 2131296816;
    public static final int _minus285sdp = 2131296817;
    public static final int _minus286sdp = 2131296818;
    public static final int _minus287sdp = 2131296819;
    public static final int _minus288sdp = 2131296820;
    public static final int _minus289sdp = 2131296821;
    public static final int _minus290sdp = 2131296823;
    public static final int _minus291sdp = 2131296824;
    public static final int _minus292sdp = 2131296825;
    public static final int _minus293sdp = 2131296826;
    public static final int _minus294sdp = 2131296827;
    public static final int _minus295sdp = 2131296828;
    public static final int _minus296sdp = 2131296829;
    public static final int _minus297sdp = 2131296830;
    public static final int _minus298sdp = 2131296831;
    /**
     * _minus299sdp (2131296832) is 300 above _299sdp (2131296532). After it, _minus29sdp and
     * _minus2sdp take 2131296833 and 2131296834.
     */
    public static final int _minus299sdp = 2131296832;
    /**
     * _minus300sdp (2131296835) is the last field declared, but it is not the largest value.
     * _minus30sdp to _minus9sdp sort after it and hold 2131296836 to 2131296912.
     */
    public static final int _minus300sdp = 2131296835;
}
