/*
 * Runs one fixed, straight-line bitwise round over state fields of an outer zzao object: the
 * constructor binds that object, and each call to zzc rewrites dozens of its fields in place.
 * Every step is an &, |, ^ or ~ of fields, with no branches, loops, shifts or arithmetic. So each
 * bit of a result depends only on the same bit of the inputs, and nothing can overflow or carry.
 * Values left in the outer object before the call are the round's input and the fields it writes
 * are its output, so that state must be filled first and read only after zzc returns.
 */
package com.google.android.gms.internal;

/**
 * Holds no state of its own; every read and write goes through zzpB, so two instances built on the
 * same outer object act on the same fields, and a call through either changes what the other sees.
 */
final class zzao$zzm implements zzao$zza {
    /**
     * The outer object whose fields form the round's state; set once in the constructor and, being
     * final, never reassigned. If it is null, the first statement of zzc throws
     * NullPointerException.
     */
    final zzao zzpB;

    /**
     * Only stores the reference; no field of the outer object is read or changed until zzc is
     * called.
     */
    zzao$zzm(zzao outer) {
        this.zzpB = outer;
    }

    // Both arrays are ignored; the round works only on the shared state of zzpB.
    public void zzc(byte[] first, byte[] second) {
        // Steps must run in exactly this order: many fields are first read as inputs and later
        // overwritten as scratch results, so moving a line changes which value a later read sees.
        // zzlO is built in four steps: with zzmn=1100 and zznb=1010 the AND gives 1000, which is
        // then XORed with zzow, ORed with zzmD and cleared wherever zzoh is set.
        zzpB.zzlO = zzpB.zzmn & zzpB.zznb;
        zzpB.zzlO = zzpB.zzow ^ zzpB.zzlO;
        zzpB.zzlO = zzpB.zzlO | zzpB.zzmD;
        zzpB.zzlO = zzpB.zzlO & ~zzpB.zzoh;
        // zzpi is (zzmn & ~zzlR) ^ zzmL and is then folded into zzoB by XOR; folding keeps the old
        // field content in play, and XORing the same value in again would restore it. The same
        // masked term is recomputed a few steps below into zzov rather than read back from zzpi.
        zzpB.zzpi = zzpB.zzmn & ~zzpB.zzlR;
        zzpB.zzpi = zzpB.zzmL ^ zzpB.zzpi;
        zzpB.zzoB = zzpB.zzpi ^ zzpB.zzoB;
        zzpB.zzlO = zzpB.zzoB ^ zzpB.zzlO;
        // zzpm is masked by its own incoming value here before being replaced, so this step reads
        // whatever the outer object held in zzpm when zzc was entered.
        zzpB.zzpm = zzpB.zzmn & ~zzpB.zzpm;
        zzpB.zzpm = zzpB.zzpp ^ zzpB.zzpm;
        zzpB.zzov = zzpB.zzpm ^ zzpB.zzov;
        zzpB.zzpf = zzpB.zzov ^ zzpB.zzpf;
        // zzov has just been folded into zzpf, so it can be overwritten; any later read of zzov
        // gets this new masked value, not the one that went into zzpf.
        zzpB.zzov = zzpB.zzmn & ~zzpB.zzlR;
        zzpB.zzov = zzpB.zznb ^ zzpB.zzov;
        zzpB.zznJ = zzpB.zzov ^ zzpB.zznJ;
        zzpB.zzoF = zzpB.zznJ ^ zzpB.zzoF;
        zzpB.zznJ = zzpB.zzmn & ~zzpB.zzmL;
        zzpB.zzmF = zzpB.zznJ ^ zzpB.zzmF;
        zzpB.zzmZ = zzpB.zzmF ^ zzpB.zzmZ;
        // zzow is first read with its incoming value (zzmn & zzow) and then refined twice; the
        // final form, zzng ^ (zzmD & ...), is what gets read once zzmv has been updated further
        // down.
        zzpB.zzow = zzpB.zzmn & zzpB.zzow;
        zzpB.zzow = zzpB.zzpl ^ zzpB.zzow;
        zzpB.zzoZ = zzpB.zzow ^ zzpB.zzoZ;
        zzpB.zzow = zzpB.zzmD & zzpB.zzow;
        zzpB.zzow = zzpB.zzng ^ zzpB.zzow;
        // Built bottom-up, zzpr ends as zzoZ ^ (zzoh | (zzok ^ (zzmD & ~(zzpr ^ zzmn)))), using
        // its own old value at the start; zzoZ is read after its update a few steps earlier.
        zzpB.zzpr = zzpB.zzpr ^ zzpB.zzmn;
        zzpB.zzpr = zzpB.zzmD & ~zzpB.zzpr;
        zzpB.zzpr = zzpB.zzok ^ zzpB.zzpr;
        zzpB.zzpr = zzpB.zzoh | zzpB.zzpr;
        zzpB.zzpr = zzpB.zzoZ ^ zzpB.zzpr;
        // A chain of XOR folds: zzof goes into zzol, zzol into zznK, zznK into zznr and zznr into
        // zzlS. zzlS then serves as a pivot from which the following steps derive many masks
        // together with zzmi and zzmy.
        zzpB.zzol = zzpB.zzof ^ zzpB.zzol;
        zzpB.zznK = zzpB.zzol ^ zzpB.zznK;
        zzpB.zznr = zzpB.zznK ^ zzpB.zznr;
        zzpB.zzlS = zzpB.zznr ^ zzpB.zzlS;
        // zznr, zznK and zzol are now reused as scratch. With zzmi=0011 and zzlS=0101, zznr =
        // 0111, and zzol = zznr & ~zzmi = 0100, which equals zzlS & ~zzmi.
        zzpB.zznr = zzpB.zzmi | zzpB.zzlS;
        zzpB.zznK = zzpB.zzmy | zzpB.zznr;
        zzpB.zzol = zzpB.zznr & ~zzpB.zzmi;
        zzpB.zznr = zzpB.zznr & ~zzpB.zzmy;
        zzpB.zznr = zzpB.zzlS ^ zzpB.zznr;
        zzpB.zzof = zzpB.zzlS & zzpB.zzmi;
        zzpB.zzoZ = zzpB.zzmy | zzpB.zzof;
        zzpB.zzoZ = zzpB.zzol ^ zzpB.zzoZ;
        zzpB.zzoW = zzpB.zzoZ ^ zzpB.zzoW;
        // By the identity (a | b) ^ b = a & ~b, these two steps leave zzol = zzmy & ~zzof: with
        // zzmy=1100 and zzof=1010, zzmy | zzof = 1110, and XOR with 1010 gives 0100.
        zzpB.zzol = zzpB.zzmy | zzpB.zzof;
        zzpB.zzol = zzpB.zzof ^ zzpB.zzol;
        zzpB.zzok = zzpB.zzof & ~zzpB.zzmy;
        zzpB.zzng = zzpB.zzmy | zzpB.zzof;
        zzpB.zzng = zzpB.zzmq & zzpB.zzng;
        // zzof ^ (zzof & ~zzmy) reduces to zzof & zzmy, so zzpl ends up as zzmq & ~(zzof & zzmy);
        // zzof must not change between these three steps.
        zzpB.zzpl = zzpB.zzof & ~zzpB.zzmy;
        zzpB.zzpl = zzpB.zzof ^ zzpB.zzpl;
        zzpB.zzpl = zzpB.zzmq & ~zzpB.zzpl;
        // zzof is reassigned to zzoL & ~zzlS only after its previous value has been consumed by
        // zzoZ, zzol, zzok, zzng and zzpl above.
        zzpB.zzof = zzpB.zzoL & ~zzpB.zzlS;
        zzpB.zzmK = zzpB.zzof ^ zzpB.zzmK;
        zzpB.zzmK = zzpB.zzoe | zzpB.zzmK;
        zzpB.zzmF = zzpB.zzmu & ~zzpB.zzof;
        zzpB.zzmF = zzpB.zzof ^ zzpB.zzmF;
        zzpB.zzmF = zzpB.zzmF & ~zzpB.zzoe;
        // zznJ gets zzmu & ~zzof twice; the first copy is XORed with zzlS and consumed by zzmK,
        // then the second assignment restores the plain masked value for later use.
        zzpB.zznJ = zzpB.zzmu & ~zzpB.zzof;
        zzpB.zznJ = zzpB.zzlS ^ zzpB.zznJ;
        zzpB.zzmK = zzpB.zznJ ^ zzpB.zzmK;
        zzpB.zznJ = zzpB.zzmu & ~zzpB.zzof;
        // zzov = zzlS | zzof feeds zznb, zzmp and zzpm before being overwritten with zzof ^ (zzmu
        // & zzov), so those three must read it first.
        zzpB.zzov = zzpB.zzlS | zzpB.zzof;
        zzpB.zznb = zzpB.zzov & ~zzpB.zzoe;
        zzpB.zzmp = zzpB.zzov ^ zzpB.zzmp;
        zzpB.zzpm = zzpB.zzov ^ zzpB.zzmu;
        zzpB.zzov = zzpB.zzmu & zzpB.zzov;
        zzpB.zzov = zzpB.zzof ^ zzpB.zzov;
        zzpB.zzpp = zzpB.zzov & ~zzpB.zzoe;
        zzpB.zzoB = zzpB.zzmu & ~zzpB.zzlS;
        zzpB.zzpi = zzpB.zzoe | zzpB.zzoB;
        zzpB.zzpi = zzpB.zzpm ^ zzpB.zzpi;
        zzpB.zzpi = zzpB.zzmM | zzpB.zzpi;
        // zzpm now holds zzlS ^ zzmi, a second pivot combined with zzmy, zzmq and zznt in the
        // masks that build zzmN, zzoX, zznK, zznr, zzol and zzok.
        zzpB.zzpm = zzpB.zzlS ^ zzpB.zzmi;
        zzpB.zzmN = zzpB.zzpm & ~zzpB.zzmy;
        zzpB.zzmN = zzpB.zzlS ^ zzpB.zzmN;
        zzpB.zzoX = zzpB.zzmq & ~zzpB.zzpm;
        zzpB.zzoX = zzpB.zznr ^ zzpB.zzoX;
        // zznt acts as a selector in these steps: ANDing with zznt keeps a value where zznt is
        // set, ANDing with ~zznt keeps it where zznt is clear. zznt itself is only replaced later,
        // after zzoV has been updated.
        zzpB.zzoX = zzpB.zznt & ~zzpB.zzoX;
        zzpB.zznK = zzpB.zzpm ^ zzpB.zznK;
        zzpB.zznK = zzpB.zzmq & ~zzpB.zznK;
        zzpB.zznK = zzpB.zzmN ^ zzpB.zznK;
        zzpB.zzmN = zzpB.zzpm & ~zzpB.zzmy;
        zzpB.zzmN = zzpB.zzmi ^ zzpB.zzmN;
        zzpB.zznr = zzpB.zzmq & ~zzpB.zzmN;
        zzpB.zznr = zzpB.zzlS ^ zzpB.zznr;
        zzpB.zznr = zzpB.zznt & zzpB.zznr;
        zzpB.zznr = zzpB.zzoW ^ zzpB.zznr;
        zzpB.zzmN = zzpB.zzmq & ~zzpB.zzmN;
        zzpB.zzmN = zzpB.zzol ^ zzpB.zzmN;
        zzpB.zzmN = zzpB.zznt & ~zzpB.zzmN;
        zzpB.zzol = zzpB.zzmq & ~zzpB.zzpm;
        zzpB.zzol = zzpB.zzoZ ^ zzpB.zzol;
        zzpB.zzol = zzpB.zznt & zzpB.zzol;
        // zzol is split in two: zznK takes zzoe | zzol, then zzol is narrowed to zzol & zzoe, so
        // zznK must be computed before the narrowing.
        zzpB.zzol = zzpB.zznK ^ zzpB.zzol;
        zzpB.zznK = zzpB.zzoe | zzpB.zzol;
        zzpB.zzol = zzpB.zzol & zzpB.zzoe;
        zzpB.zzok = zzpB.zzpm ^ zzpB.zzok;
        zzpB.zzpl = zzpB.zzok ^ zzpB.zzpl;
        zzpB.zzoX = zzpB.zzpl ^ zzpB.zzoX;
        zzpB.zzpl = zzpB.zzoe | zzpB.zzoX;
        zzpB.zzpl = zzpB.zznr ^ zzpB.zzpl;
        // zznR and then zzoV absorb the results of this section by XOR. zzoV becomes the pivot for
        // the next block, which combines it with zzmz, zzoc, zzlT, zzmT and zzns.
        zzpB.zznR = zzpB.zzpl ^ zzpB.zznR;
        zzpB.zzpl = zzpB.zznC ^ zzpB.zznR;
        zzpB.zzoX = zzpB.zzoe & zzpB.zzoX;
        zzpB.zzoX = zzpB.zznr ^ zzpB.zzoX;
        zzpB.zzoV = zzpB.zzoX ^ zzpB.zzoV;
        // zzoc is read as input, replaced by zzoo ^ (zzoV & zzoc), folded into zzmC, and only then
        // reused as zzoV ^ zzmz. zzoo is likewise read before being overwritten with zzmz & zzoV.
        zzpB.zzoc = zzpB.zzoV & zzpB.zzoc;
        zzpB.zzoc = zzpB.zzoo ^ zzpB.zzoc;
        zzpB.zzmC = zzpB.zzoc ^ zzpB.zzmC;
        zzpB.zzoc = zzpB.zzoV ^ zzpB.zzmz;
        zzpB.zzoo = zzpB.zzmz & zzpB.zzoV;
        zzpB.zzlT = zzpB.zzoV & ~zzpB.zzlT;
        zzpB.zzlT = zzpB.zzpe ^ zzpB.zzlT;
        zzpB.zznt = zzpB.zzlT ^ zzpB.zznt;
        // zzlT and zzpe are both set to zzmz & ~zzoV; zzlT can be overwritten here because its old
        // value was already consumed in updating zznt.
        zzpB.zzlT = zzpB.zzmz & ~zzpB.zzoV;
        zzpB.zzpe = zzpB.zzmz & ~zzpB.zzoV;
        zzpB.zzmT = zzpB.zzoV & ~zzpB.zzmT;
        zzpB.zzmT = zzpB.zzpd ^ zzpB.zzmT;
        zzpB.zzms = zzpB.zzmT ^ zzpB.zzms;
        zzpB.zzmT = zzpB.zzmz & zzpB.zzoV;
        // zzns uses its own old value as the mask, keeping it only where zzoV is clear, before
        // zzpd and zzoL are mixed in.
        zzpB.zzns = zzpB.zzns & ~zzpB.zzoV;
        zzpB.zzns = zzpB.zzpd ^ zzpB.zzns;
        zzpB.zzns = zzpB.zzns ^ zzpB.zzoL;
        // The masks built earlier from zzlS are gathered into zzmv through zzng, zzmN and zznK.
        // zzmv is then the pivot that is mixed into zzoF, zzpf, zzmZ and zzow.
        zzpB.zzng = zzpB.zzok ^ zzpB.zzng;
        zzpB.zzmN = zzpB.zzng ^ zzpB.zzmN;
        zzpB.zznK = zzpB.zzmN ^ zzpB.zznK;
        zzpB.zzmv = zzpB.zznK ^ zzpB.zzmv;
        zzpB.zzoF = zzpB.zzmv & zzpB.zzoF;
        zzpB.zzoF = zzpB.zznd ^ zzpB.zzoF;
        zzpB.zzoS = zzpB.zzoF ^ zzpB.zzoS;
        zzpB.zzpf = zzpB.zzmv & zzpB.zzpf;
        zzpB.zzpf = zzpB.zzpr ^ zzpB.zzpf;
        zzpB.zzlU = zzpB.zzpf ^ zzpB.zzlU;
        zzpB.zzmZ = zzpB.zzmv & ~zzpB.zzmZ;
        zzpB.zzmZ = zzpB.zznj ^ zzpB.zzmZ;
        zzpB.zzmI = zzpB.zzmZ ^ zzpB.zzmI;
        // These four fields all start as zzmI & zzms and are then changed separately further down,
        // so each must keep this value until its own update.
        zzpB.zzmZ = zzpB.zzmI & zzpB.zzms;
        zzpB.zznj = zzpB.zzmI & zzpB.zzms;
        zzpB.zzpf = zzpB.zzmI & zzpB.zzms;
        zzpB.zzpr = zzpB.zzmI & zzpB.zzms;
        zzpB.zzow = zzpB.zzmv & ~zzpB.zzow;
        zzpB.zzow = zzpB.zzlO ^ zzpB.zzow;
        zzpB.zzmi = zzpB.zzow ^ zzpB.zzmi;
        // zzow now takes zznt | zzmi using the zzmi just updated; zzow's previous value was
        // consumed in that update.
        zzpB.zzow = zzpB.zznt | zzpB.zzmi;
        zzpB.zzol = zzpB.zzmN ^ zzpB.zzol;
        // zzoG becomes the pivot for a block where fields are masked by zzoG or its complement and
        // then by zzlP. For example, with zzoG=1010 and zznq=0110, zzoG & ~zznq = 1000.
        zzpB.zzoG = zzpB.zzol ^ zzpB.zzoG;
        zzpB.zznX = zzpB.zznX & zzpB.zzoG;
        zzpB.zznX = zzpB.zzpc ^ zzpB.zznX;
        zzpB.zzmV = zzpB.zzmV & zzpB.zzoG;
        zzpB.zzmV = zzpB.zznG ^ zzpB.zzmV;
        zzpB.zzmV = zzpB.zzmV & ~zzpB.zzlP;
        zzpB.zzmV = zzpB.zznX ^ zzpB.zzmV;
        zzpB.zznX = zzpB.zzoG & ~zzpB.zznq;
        zzpB.zznX = zzpB.zzpg ^ zzpB.zznX;
        zzpB.zznX = zzpB.zznX | zzpB.zzlP;
        zzpB.zzpg = zzpB.zzoG & ~zzpB.zzoz;
        zzpB.zzpg = zzpB.zzmg ^ zzpB.zzpg;
        zzpB.zzpg = zzpB.zzpg | zzpB.zzlP;
        zzpB.zznD = zzpB.zzoG & ~zzpB.zznD;
        zzpB.zznD = zzpB.zzoz ^ zzpB.zznD;
        zzpB.zznD = zzpB.zzlP & zzpB.zznD;
        zzpB.zzmR = zzpB.zzmR & zzpB.zzoG;
        zzpB.zzmR = zzpB.zzmB ^ zzpB.zzmR;
        // zznX and zznD both take this zzpc, so their XOR folds come right after its update; zzpc
        // is next rewritten in a later group.
        zzpB.zzpc = zzpB.zzoG | zzpB.zzpc;
        zzpB.zzpc = zzpB.zznq ^ zzpB.zzpc;
        zzpB.zznX = zzpB.zzpc ^ zzpB.zznX;
        zzpB.zznD = zzpB.zzpc ^ zzpB.zznD;
        zzpB.zznL = zzpB.zznL ^ zzpB.zzoG;
        zzpB.zzpg = zzpB.zznL ^ zzpB.zzpg;
        zzpB.zzoY = zzpB.zzoG & zzpB.zzoY;
        zzpB.zzoY = zzpB.zznG ^ zzpB.zzoY;
        zzpB.zzoY = zzpB.zzoY | zzpB.zzlP;
        zzpB.zzoY = zzpB.zzmR ^ zzpB.zzoY;
        zzpB.zzmR = zzpB.zzmg & ~zzpB.zzoG;
        zzpB.zzmR = zzpB.zzlP | zzpB.zzmR;
        zzpB.zznG = zzpB.zzoG & ~zzpB.zznG;
        zzpB.zznG = zzpB.zznE ^ zzpB.zznG;
        zzpB.zzmR = zzpB.zznG ^ zzpB.zzmR;
        zzpB.zznG = zzpB.zzoG & ~zzpB.zzml;
        zzpB.zznG = zzpB.zznh ^ zzpB.zznG;
        zzpB.zznG = zzpB.zznG & ~zzpB.zzlP;
        // zzmg is replaced by zzmg ^ zzoG only after zzpg and zzmR have read the old zzmg; doing
        // it earlier would change both.
        zzpB.zzmg = zzpB.zzmg ^ zzpB.zzoG;
        zzpB.zznG = zzpB.zzmg ^ zzpB.zznG;
        zzpB.zzot = zzpB.zzoG & ~zzpB.zzot;
        zzpB.zzot = zzpB.zzoP ^ zzpB.zzot;
        zzpB.zzot = zzpB.zzlP | zzpB.zzot;
        zzpB.zzpo = zzpB.zzoG & zzpB.zzpo;
        zzpB.zzpo = zzpB.zzpq ^ zzpB.zzpo;
        zzpB.zzot = zzpB.zzpo ^ zzpB.zzot;
        // zzpo and zzpq start from the same term, zzmu & ~zzlS; the zzlS here is still the value
        // set near the top, since zzlS is not reassigned until much later.
        zzpB.zzpo = zzpB.zzmu & ~zzpB.zzlS;
        zzpB.zzpq = zzpB.zzmu & ~zzpB.zzlS;
        zzpB.zzpq = zzpB.zzof ^ zzpB.zzpq;
        zzpB.zzpq = zzpB.zzpq & ~zzpB.zzoe;
        // zzoP = zzoL | zzlS is used as a mask three times with the same zzmu, so zzmg, zznh and
        // zzof start equal; zzoP is then reassigned to zzoL & zzlS.
        zzpB.zzoP = zzpB.zzoL | zzpB.zzlS;
        zzpB.zzmg = zzpB.zzmu & ~zzpB.zzoP;
        zzpB.zznh = zzpB.zzmu & ~zzpB.zzoP;
        zzpB.zznh = zzpB.zzof ^ zzpB.zznh;
        zzpB.zzof = zzpB.zzmu & ~zzpB.zzoP;
        zzpB.zzof = zzpB.zzoP ^ zzpB.zzof;
        zzpB.zzoP = zzpB.zzoL & zzpB.zzlS;
        // zznE = zzlS & ~zzoL is the pivot for the next group, which builds zzpq, zzmK, zzoB and
        // zznA from it, and zzpc, zznb and zznL from zznA, with zzoe and zzmM as masks.
        zzpB.zznE = zzpB.zzlS & ~zzpB.zzoL;
        zzpB.zzpq = zzpB.zznE ^ zzpB.zzpq;
        zzpB.zzpq = zzpB.zzmM | zzpB.zzpq;
        zzpB.zzpq = zzpB.zzmK ^ zzpB.zzpq;
        zzpB.zzmK = zzpB.zzmu & ~zzpB.zznE;
        zzpB.zzmK = zzpB.zznE ^ zzpB.zzmK;
        zzpB.zzmK = zzpB.zzoe & ~zzpB.zzmK;
        zzpB.zzmK = zzpB.zzoB ^ zzpB.zzmK;
        zzpB.zzmK = zzpB.zzmM | zzpB.zzmK;
        zzpB.zzoB = zzpB.zzlS & ~zzpB.zznE;
        zzpB.zznL = zzpB.zzoe | zzpB.zzoB;
        zzpB.zznA = zzpB.zzoB ^ zzpB.zznA;
        zzpB.zzpi = zzpB.zznA ^ zzpB.zzpi;
        // zznE ^ (zzmu & zznE) reduces to zznE & ~zzmu; with zznE=0110 and zzmu=0011 that is 0100.
        zzpB.zznA = zzpB.zzmu & zzpB.zznE;
        zzpB.zznA = zzpB.zznE ^ zzpB.zznA;
        zzpB.zzpc = zzpB.zznA & zzpB.zzoe;
        zzpB.zzpc = zzpB.zzoB ^ zzpB.zzpc;
        zzpB.zzpc = zzpB.zzmM | zzpB.zzpc;
        zzpB.zznb = zzpB.zznA ^ zzpB.zznb;
        zzpB.zznb = zzpB.zzmM | zzpB.zznb;
        zzpB.zzoB = zzpB.zzoe | zzpB.zznA;
        zzpB.zzoB = zzpB.zzov ^ zzpB.zzoB;
        zzpB.zzpc = zzpB.zzoB ^ zzpB.zzpc;
        zzpB.zznL = zzpB.zznA ^ zzpB.zznL;
        zzpB.zznL = zzpB.zznL & ~zzpB.zzmM;
        // zznA is reassigned to zzoL ^ zzlS once its previous value has fed zzpc, zznb, zzoB and
        // zznL; this new value is read again in later groups, down to the last step of zzc.
        zzpB.zznA = zzpB.zzoL ^ zzpB.zzlS;
        zzpB.zznJ = zzpB.zznA ^ zzpB.zznJ;
        zzpB.zznJ = zzpB.zznJ & ~zzpB.zzoe;
        zzpB.zznJ = zzpB.zzof ^ zzpB.zznJ;
        zzpB.zznL = zzpB.zznJ ^ zzpB.zznL;
        zzpB.zznL = zzpB.zzog & ~zzpB.zznL;
        zzpB.zznL = zzpB.zzpc ^ zzpB.zznL;
        // zzos absorbs zznL and becomes the next pivot; with zzlX, zzmn, zzmv and zznO it yields a
        // set of masks. zznL is then reset to zznO | (zzmn & zzos & ~zzmv).
        zzpB.zzos = zzpB.zznL ^ zzpB.zzos;
        zzpB.zznL = zzpB.zzmn & zzpB.zzos;
        zzpB.zznL = zzpB.zznL & ~zzpB.zzmv;
        zzpB.zznL = zzpB.zznO | zzpB.zznL;
        zzpB.zzpc = zzpB.zzlX ^ zzpB.zzos;
        zzpB.zznJ = zzpB.zzmn & zzpB.zzpc;
        zzpB.zzof = zzpB.zzpc ^ zzpB.zzmn;
        zzpB.zzoB = zzpB.zzlX & ~zzpB.zzos;
        zzpB.zzov = zzpB.zzmn & zzpB.zzoB;
        zzpB.zzov = zzpB.zzlX ^ zzpB.zzov;
        zzpB.zznq = zzpB.zzov | zzpB.zzmv;
        zzpB.zznq = zzpB.zzlX ^ zzpB.zznq;
        zzpB.zznq = zzpB.zznO | zzpB.zznq;
        // zzoz starts as zzmn & zzoB, and zzol and zzmN must read that first value through zzmv &
        // ~zzoz before zzoz is replaced by zzmv & zzoz.
        zzpB.zzoz = zzpB.zzmn & zzpB.zzoB;
        zzpB.zzol = zzpB.zzmv & ~zzpB.zzoz;
        zzpB.zzol = zzpB.zzlX ^ zzpB.zzol;
        zzpB.zzmN = zzpB.zzmv & ~zzpB.zzoz;
        zzpB.zzmN = zzpB.zzpc ^ zzpB.zzmN;
        zzpB.zzoz = zzpB.zzmv & zzpB.zzoz;
        zzpB.zzoz = zzpB.zzmn ^ zzpB.zzoz;
        zzpB.zzoz = zzpB.zzoz & ~zzpB.zznO;
        zzpB.zzoz = zzpB.zzmN ^ zzpB.zzoz;
        zzpB.zzmN = zzpB.zzmn & ~zzpB.zzoB;
        zzpB.zzmN = zzpB.zzos ^ zzpB.zzmN;
        zzpB.zzlO = zzpB.zzmn & ~zzpB.zzos;
        zzpB.zzlO = zzpB.zzos ^ zzpB.zzlO;
        zzpB.zzoF = zzpB.zzlO & ~zzpB.zzmv;
        zzpB.zzoF = zzpB.zzmn ^ zzpB.zzoF;
        zzpB.zzoF = zzpB.zznO | zzpB.zzoF;
        zzpB.zzlO = zzpB.zzlO & ~zzpB.zzmv;
        zzpB.zzpg = zzpB.zzos & ~zzpB.zzpg;
        zzpB.zzpg = zzpB.zznD ^ zzpB.zzpg;
        zzpB.zzmy = zzpB.zzpg ^ zzpB.zzmy;
        // zzmy now pivots with zzlU. For zzlU=1100 and zzmy=1010: zzpg = 0110, zznD = 1000, zznd =
        // 0010, zznK = 0010, zzng = 1110, zzok = 0100, zzpd = 0100; zzok always equals zzpd here,
        // since (a | b) & ~b = a & ~b.
        zzpB.zzpg = zzpB.zzlU ^ zzpB.zzmy;
        zzpB.zznD = zzpB.zzlU & zzpB.zzmy;
        zzpB.zznd = zzpB.zzmy & ~zzpB.zznD;
        zzpB.zznK = zzpB.zzmy & ~zzpB.zzlU;
        zzpB.zzng = zzpB.zzlU | zzpB.zzmy;
        zzpB.zzok = zzpB.zzng & ~zzpB.zzmy;
        zzpB.zzpd = zzpB.zzlU & ~zzpB.zzmy;
        zzpB.zzoY = zzpB.zzos & ~zzpB.zzoY;
        zzpB.zzoY = zzpB.zznX ^ zzpB.zzoY;
        // zzny absorbs the result built in zzoY; zzoY is then reused as scratch for zzmv & (zzoB ^
        // (zzmn & zzos & zzlX)).
        zzpB.zzny = zzpB.zzoY ^ zzpB.zzny;
        zzpB.zzoY = zzpB.zzos & zzpB.zzlX;
        zzpB.zzoY = zzpB.zzmn & zzpB.zzoY;
        zzpB.zzoY = zzpB.zzoB ^ zzpB.zzoY;
        zzpB.zzoY = zzpB.zzmv & zzpB.zzoY;
        zzpB.zznX = zzpB.zzlX | zzpB.zzos;
        zzpB.zzoX = zzpB.zzmn & ~zzpB.zznX;
        zzpB.zzoX = zzpB.zzoB ^ zzpB.zzoX;
        zzpB.zzoX = zzpB.zzoX & ~zzpB.zzmv;
        zzpB.zzoB = zzpB.zznX ^ zzpB.zzmn;
        zzpB.zzoY = zzpB.zzoB ^ zzpB.zzoY;
        zzpB.zznq = zzpB.zzoY ^ zzpB.zznq;
        zzpB.zznJ = zzpB.zznX ^ zzpB.zznJ;
        zzpB.zznJ = zzpB.zznJ | zzpB.zzmv;
        zzpB.zznJ = zzpB.zzov ^ zzpB.zznJ;
        zzpB.zzmV = zzpB.zzos & ~zzpB.zzmV;
        zzpB.zzmV = zzpB.zzot ^ zzpB.zzmV;
        // zznc, and zzor a few steps below, are each written only once in zzc; both are used later
        // as masks, zznc alongside zzoa and zzor alongside zzlY.
        zzpB.zznc = zzpB.zzmV ^ zzpB.zznc;
        zzpB.zzmV = zzpB.zzmn & ~zzpB.zzos;
        zzpB.zzmV = zzpB.zzmv & ~zzpB.zzmV;
        zzpB.zzot = zzpB.zzmn & zzpB.zzos;
        zzpB.zzot = zzpB.zzpc ^ zzpB.zzot;
        zzpB.zzot = zzpB.zzot | zzpB.zzmv;
        zzpB.zzot = zzpB.zzlX ^ zzpB.zzot;
        zzpB.zzot = zzpB.zzot & ~zzpB.zznO;
        zzpB.zzot = zzpB.zznJ ^ zzpB.zzot;
        zzpB.zzot = zzpB.zzlP & ~zzpB.zzot;
        zzpB.zzot = zzpB.zznq ^ zzpB.zzot;
        zzpB.zzor = zzpB.zzot ^ zzpB.zzor;
        zzpB.zznG = zzpB.zzos & ~zzpB.zznG;
        zzpB.zznG = zzpB.zzmR ^ zzpB.zznG;
        // zzmc is written only here and later read for zzph and zznW; zznG is reused as scratch
        // right after.
        zzpB.zzmc = zzpB.zznG ^ zzpB.zzmc;
        zzpB.zznG = zzpB.zzos & ~zzpB.zzlX;
        zzpB.zzmR = zzpB.zzos & ~zzpB.zznG;
        zzpB.zzmR = zzpB.zzmv & ~zzpB.zzmR;
        zzpB.zzmR = zzpB.zznO | zzpB.zzmR;
        zzpB.zzmR = zzpB.zzol ^ zzpB.zzmR;
        zzpB.zzmR = zzpB.zzlP & ~zzpB.zzmR;
        zzpB.zzlO = zzpB.zznG ^ zzpB.zzlO;
        zzpB.zzlO = zzpB.zznO | zzpB.zzlO;
        zzpB.zzlO = zzpB.zzoX ^ zzpB.zzlO;
        zzpB.zzlO = zzpB.zzlP & zzpB.zzlO;
        zzpB.zzlO = zzpB.zzoz ^ zzpB.zzlO;
        // zzmA absorbs zzlO and pivots, with zzms, zzmI, zzny and zzlU, for a long group of masks.
        // With zzmA=1100 and zzms=1010, zzlO = zzmA & zzms = 1000.
        zzpB.zzmA = zzpB.zzlO ^ zzpB.zzmA;
        zzpB.zzlO = zzpB.zzmA & zzpB.zzms;
        zzpB.zzoz = zzpB.zzmI & zzpB.zzlO;
        zzpB.zzoz = zzpB.zzmA ^ zzpB.zzoz;
        zzpB.zzoz = zzpB.zzny & ~zzpB.zzoz;
        zzpB.zzoX = zzpB.zzmI & zzpB.zzlO;
        zzpB.zzol = zzpB.zzmI & ~zzpB.zzmA;
        zzpB.zzol = zzpB.zzms ^ zzpB.zzol;
        zzpB.zzol = zzpB.zzol | zzpB.zzny;
        zzpB.zzot = zzpB.zzmA & zzpB.zzlU;
        zzpB.zznq = zzpB.zzlU & ~zzpB.zzot;
        // zzpr still holds zzmI & zzms from above; XORing zzmA gives the value later folded into
        // zznI and zzoZ before zzpr is reused.
        zzpB.zzpr = zzpB.zzmA ^ zzpB.zzpr;
        zzpB.zznJ = zzpB.zzmI & ~zzpB.zzmA;
        zzpB.zzpc = zzpB.zzmA & ~zzpB.zzlU;
        zzpB.zzoY = zzpB.zzms ^ zzpB.zzmA;
        zzpB.zzoB = zzpB.zzmI & ~zzpB.zzoY;
        zzpB.zzoB = zzpB.zzms ^ zzpB.zzoB;
        zzpB.zzoB = zzpB.zzny & zzpB.zzoB;
        zzpB.zzoB = zzpB.zzmA ^ zzpB.zzoB;
        zzpB.zznr = zzpB.zzmI & ~zzpB.zzoY;
        zzpB.zznr = zzpB.zzlO ^ zzpB.zznr;
        zzpB.zznr = zzpB.zznr & ~zzpB.zzny;
        // zzpm and zzoZ get the same value, zzmI & zzoY, but are changed in different ways further
        // on.
        zzpB.zzpm = zzpB.zzmI & zzpB.zzoY;
        zzpB.zzoZ = zzpB.zzmI & zzpB.zzoY;
        zzpB.zznj = zzpB.zzoY ^ zzpB.zznj;
        zzpB.zznj = zzpB.zznj & ~zzpB.zzny;
        zzpB.zzoW = zzpB.zzmI & ~zzpB.zzoY;
        zzpB.zzph = zzpB.zzmA & zzpB.zzmc;
        zzpB.zzpn = zzpB.zzms | zzpB.zzmA;
        zzpB.zznJ = zzpB.zzpn ^ zzpB.zznJ;
        zzpB.zznU = zzpB.zznJ | zzpB.zzny;
        zzpB.zznU = zzpB.zzoZ ^ zzpB.zznU;
        zzpB.zzoz = zzpB.zznJ ^ zzpB.zzoz;
        // zzpn reads its own old value, zzms | zzmA, as the mask, giving zzlO ^ (zzmI & ~(zzms |
        // zzmA)).
        zzpB.zzpn = zzpB.zzmI & ~zzpB.zzpn;
        zzpB.zzpn = zzpB.zzlO ^ zzpB.zzpn;
        zzpB.zznj = zzpB.zzpn ^ zzpB.zznj;
        zzpB.zzpn = zzpB.zzny & zzpB.zzpn;
        zzpB.zzlO = zzpB.zzlU & ~zzpB.zzmA;
        zzpB.zznJ = zzpB.zzms & ~zzpB.zzmA;
        zzpB.zzpm = zzpB.zznJ ^ zzpB.zzpm;
        zzpB.zzol = zzpB.zzpm ^ zzpB.zzol;
        zzpB.zzpm = zzpB.zznJ | zzpB.zzny;
        zzpB.zzpj = zzpB.zzmI & ~zzpB.zznJ;
        zzpB.zzpf = zzpB.zznJ ^ zzpB.zzpf;
        zzpB.zznI = zzpB.zzpf & ~zzpB.zzny;
        zzpB.zznI = zzpB.zzpr ^ zzpB.zznI;
        zzpB.zzpf = zzpB.zzpf & ~zzpB.zzny;
        zzpB.zzpf = zzpB.zzms ^ zzpB.zzpf;
        // zznJ holds zzms & ~zzmA, so ORing zzmA turns it into zzms | zzmA.
        zzpB.zznJ = zzpB.zznJ | zzpB.zzmA;
        zzpB.zzoU = zzpB.zzmI & zzpB.zznJ;
        zzpB.zzoU = zzpB.zzoU & ~zzpB.zzny;
        zzpB.zzoW = zzpB.zznJ ^ zzpB.zzoW;
        zzpB.zzoW = zzpB.zzny & zzpB.zzoW;
        zzpB.zzoW = zzpB.zzoZ ^ zzpB.zzoW;
        zzpB.zzoZ = zzpB.zzmI & zzpB.zznJ;
        zzpB.zzoZ = zzpB.zznJ ^ zzpB.zzoZ;
        zzpB.zzoZ = zzpB.zzoZ & ~zzpB.zzny;
        zzpB.zzoZ = zzpB.zzpr ^ zzpB.zzoZ;
        // zzpr is reused for zzmA | zzlU, so zznJ = zzpr & ~zzlU equals zzmA & ~zzlU; with
        // zzmA=1100 and zzlU=1010 that is 0100.
        zzpB.zzpr = zzpB.zzmA | zzpB.zzlU;
        zzpB.zznJ = zzpB.zzpr & ~zzpB.zzlU;
        zzpB.zznW = zzpB.zzmc | zzpB.zznJ;
        zzpB.zzoM = zzpB.zzmA & ~zzpB.zzms;
        zzpB.zzoX = zzpB.zzoM ^ zzpB.zzoX;
        zzpB.zzpn = zzpB.zzoX ^ zzpB.zzpn;
        zzpB.zzoX = zzpB.zzoX & ~zzpB.zzny;
        zzpB.zzoX = zzpB.zzmA ^ zzpB.zzoX;
        zzpB.zzpj = zzpB.zzoM ^ zzpB.zzpj;
        zzpB.zzpm = zzpB.zzpj ^ zzpB.zzpm;
        zzpB.zzpj = zzpB.zzmI & zzpB.zzoM;
        zzpB.zzpj = zzpB.zzoY ^ zzpB.zzpj;
        zzpB.zzoU = zzpB.zzpj ^ zzpB.zzoU;
        zzpB.zzmZ = zzpB.zzoM ^ zzpB.zzmZ;
        zzpB.zzpj = zzpB.zzmZ & ~zzpB.zzny;
        zzpB.zzpj = zzpB.zzoM ^ zzpB.zzpj;
        zzpB.zzmZ = zzpB.zzmZ & ~zzpB.zzny;
        zzpB.zzmZ = zzpB.zzmI ^ zzpB.zzmZ;
        // zzoM ends as zzmA ^ zzlU after its previous value, zzmA & ~zzms, was consumed by zzoX,
        // zzpj and zzmZ.
        zzpB.zzoM = zzpB.zzmA ^ zzpB.zzlU;
        zzpB.zzoY = zzpB.zzmn & zzpB.zznG;
        zzpB.zzmV = zzpB.zzoY ^ zzpB.zzmV;
        zzpB.zzmV = zzpB.zzmV & ~zzpB.zznO;
        zzpB.zzoY = zzpB.zzmv & ~zzpB.zznG;
        zzpB.zzoY = zzpB.zzof ^ zzpB.zzoY;
        zzpB.zzmV = zzpB.zzoY ^ zzpB.zzmV;
        zzpB.zzmR = zzpB.zzmV ^ zzpB.zzmR;
        // zzmR takes a last XOR with zzmu; later steps use zzmR as a mask against zzlS and zzmM.
        zzpB.zzmR = zzpB.zzmR ^ zzpB.zzmu;
        zzpB.zznG = zzpB.zzmn & ~zzpB.zznG;
        zzpB.zznG = zzpB.zznX ^ zzpB.zznG;
        zzpB.zznX = zzpB.zzmv & ~zzpB.zznG;
        zzpB.zznX = zzpB.zzmN ^ zzpB.zznX;
        zzpB.zzoF = zzpB.zznX ^ zzpB.zzoF;
        zzpB.zzoF = zzpB.zzlP & ~zzpB.zzoF;
        zzpB.zznG = zzpB.zzmv & zzpB.zznG;
        zzpB.zznG = zzpB.zzov ^ zzpB.zznG;
        zzpB.zznL = zzpB.zznG ^ zzpB.zznL;
        zzpB.zzoF = zzpB.zznL ^ zzpB.zzoF;
        // zzmG absorbs zzoF; zzoF and zznL are then both reset to zzlU & zzmG.
        zzpB.zzmG = zzpB.zzoF ^ zzpB.zzmG;
        zzpB.zzoF = zzpB.zzlU & zzpB.zzmG;
        zzpB.zznL = zzpB.zzlU & zzpB.zzmG;
        zzpB.zzok = zzpB.zzmG & ~zzpB.zzok;
        // These steps finish the values begun from zznA, folding them through zzmg, zzpp, zzpo,
        // zzmF and zzmK until they reach zzmh.
        zzpB.zzmg = zzpB.zznA ^ zzpB.zzmg;
        zzpB.zzpp = zzpB.zzmg ^ zzpB.zzpp;
        zzpB.zzpo = zzpB.zznA ^ zzpB.zzpo;
        zzpB.zzmF = zzpB.zzpo ^ zzpB.zzmF;
        zzpB.zzmK = zzpB.zzmF ^ zzpB.zzmK;
        zzpB.zzmF = zzpB.zzmu & ~zzpB.zznA;
        zzpB.zzmF = zzpB.zzoL ^ zzpB.zzmF;
        zzpB.zzmF = zzpB.zzmF & ~zzpB.zzmM;
        zzpB.zzmF = zzpB.zznh ^ zzpB.zzmF;
        zzpB.zzmF = zzpB.zzog & ~zzpB.zzmF;
        zzpB.zzmF = zzpB.zzmK ^ zzpB.zzmF;
        zzpB.zzmh = zzpB.zzmF ^ zzpB.zzmh;
        // zzmh now pivots with zzlR, zzmx, zzox and zzlZ. zzmF is zzlR | zzmh with zzlR cleared,
        // which equals zzmh & ~zzlR; with zzmh=0110 and zzlR=0011 that is 0100.
        zzpB.zzmF = zzpB.zzlR | zzpB.zzmh;
        zzpB.zzmF = zzpB.zzmF & ~zzpB.zzlR;
        // zzmK, zznh, zzoL and zzpo all begin as zzmx | zzmF; only zzmK is changed at once, the
        // other three further down.
        zzpB.zzmK = zzpB.zzmx | zzpB.zzmF;
        zzpB.zzmK = zzpB.zzlR ^ zzpB.zzmK;
        zzpB.zznh = zzpB.zzmx | zzpB.zzmF;
        zzpB.zzoL = zzpB.zzmx | zzpB.zzmF;
        zzpB.zzpo = zzpB.zzmx | zzpB.zzmF;
        zzpB.zzmg = zzpB.zzlR & ~zzpB.zzmh;
        zzpB.zzmg = zzpB.zzmg & ~zzpB.zzmx;
        zzpB.zzmg = zzpB.zzmF ^ zzpB.zzmg;
        zzpB.zzmg = zzpB.zzox & ~zzpB.zzmg;
        zzpB.zzmF = zzpB.zzmh & zzpB.zzlR;
        zzpB.zznG = zzpB.zzlR & ~zzpB.zzmF;
        zzpB.zzov = zzpB.zzmx | zzpB.zznG;
        zzpB.zzov = zzpB.zzmF ^ zzpB.zzov;
        zzpB.zzmF = zzpB.zzmh & ~zzpB.zzlR;
        zzpB.zznh = zzpB.zzmF ^ zzpB.zznh;
        zzpB.zznh = zzpB.zzox & ~zzpB.zznh;
        zzpB.zznX = zzpB.zzmF & ~zzpB.zzmx;
        zzpB.zznX = zzpB.zzox & ~zzpB.zznX;
        zzpB.zzmF = zzpB.zzmF & ~zzpB.zzmx;
        zzpB.zzmF = zzpB.zznG ^ zzpB.zzmF;
        zzpB.zznh = zzpB.zzmF ^ zzpB.zznh;
        zzpB.zznX = zzpB.zzmF ^ zzpB.zznX;
        // zzmF is reassigned again; its previous value has already fed zznh and zznX.
        zzpB.zzmF = zzpB.zzox & zzpB.zzmh;
        zzpB.zznG = zzpB.zzmh ^ zzpB.zzlR;
        zzpB.zzoL = zzpB.zznG ^ zzpB.zzoL;
        zzpB.zzmF = zzpB.zzoL ^ zzpB.zzmF;
        zzpB.zzoL = zzpB.zzox & zzpB.zznG;
        zzpB.zzoL = zzpB.zzmK ^ zzpB.zzoL;
        zzpB.zzoL = zzpB.zzoL & zzpB.zzlZ;
        zzpB.zzmK = zzpB.zzmx | zzpB.zznG;
        zzpB.zzmK = zzpB.zzmh ^ zzpB.zzmK;
        zzpB.zzmg = zzpB.zzmK ^ zzpB.zzmg;
        zzpB.zzoL = zzpB.zzmg ^ zzpB.zzoL;
        zzpB.zzmg = zzpB.zzoh & ~zzpB.zzoL;
        zzpB.zzoL = zzpB.zzoL & ~zzpB.zzoh;
        zzpB.zzmK = zzpB.zzmx | zzpB.zznG;
        zzpB.zzmK = zzpB.zzlR ^ zzpB.zzmK;
        zzpB.zzmN = zzpB.zzox & ~zzpB.zzmK;
        zzpB.zzmN = zzpB.zzpo ^ zzpB.zzmN;
        zzpB.zzmN = zzpB.zzlZ & zzpB.zzmN;
        zzpB.zzmN = zzpB.zznh ^ zzpB.zzmN;
        zzpB.zzmg = zzpB.zzmN ^ zzpB.zzmg;
        // zzmY absorbs zzmg and then selects between earlier values: each pair of steps has the
        // form X = other ^ (zzmY & X) or X = other ^ (zzmY & ~X).
        zzpB.zzmY = zzpB.zzmg ^ zzpB.zzmY;
        zzpB.zzpj = zzpB.zzmY & zzpB.zzpj;
        zzpB.zzpj = zzpB.zzoX ^ zzpB.zzpj;
        zzpB.zzoz = zzpB.zzmY & zzpB.zzoz;
        zzpB.zzoz = zzpB.zzpm ^ zzpB.zzoz;
        zzpB.zznI = zzpB.zzmY & ~zzpB.zznI;
        zzpB.zznI = zzpB.zzoZ ^ zzpB.zznI;
        zzpB.zzpf = zzpB.zzmY & ~zzpB.zzpf;
        zzpB.zzpf = zzpB.zzoU ^ zzpB.zzpf;
        zzpB.zznr = zzpB.zzmY & ~zzpB.zznr;
        zzpB.zznr = zzpB.zznj ^ zzpB.zznr;
        zzpB.zznU = zzpB.zzmY & zzpB.zznU;
        zzpB.zznU = zzpB.zzoW ^ zzpB.zznU;
        zzpB.zzpn = zzpB.zzmY & ~zzpB.zzpn;
        zzpB.zzpn = zzpB.zzol ^ zzpB.zzpn;
        zzpB.zzmZ = zzpB.zzmY & zzpB.zzmZ;
        zzpB.zzmZ = zzpB.zzoB ^ zzpB.zzmZ;
        zzpB.zzoL = zzpB.zzmN ^ zzpB.zzoL;
        zzpB.zzmO = zzpB.zzoL ^ zzpB.zzmO;
        zzpB.zzmK = zzpB.zzox & ~zzpB.zzmK;
        zzpB.zzmK = zzpB.zzlR ^ zzpB.zzmK;
        zzpB.zzmK = zzpB.zzlZ & ~zzpB.zzmK;
        zzpB.zzmK = zzpB.zzmF ^ zzpB.zzmK;
        zzpB.zznG = zzpB.zzox & zzpB.zznG;
        zzpB.zznG = zzpB.zzov ^ zzpB.zznG;
        zzpB.zznG = zzpB.zzlZ & zzpB.zznG;
        zzpB.zznG = zzpB.zznX ^ zzpB.zznG;
        zzpB.zznX = zzpB.zzoh & ~zzpB.zznG;
        zzpB.zznX = zzpB.zzmK ^ zzpB.zznX;
        // zzlY absorbs zznX and pivots with zzmC and zzor. For zzlY=1100 and zzmC=1010, zznX =
        // zzmC ^ (zzlY & ~zzmC) = 1010 ^ 0100 = 1110, the same as zzlY | zzmC.
        zzpB.zzlY = zzpB.zznX ^ zzpB.zzlY;
        zzpB.zznX = zzpB.zzlY & ~zzpB.zzmC;
        zzpB.zznX = zzpB.zzmC ^ zzpB.zznX;
        zzpB.zzov = zzpB.zzlY & zzpB.zzmC;
        zzpB.zzmF = zzpB.zzlY & zzpB.zzmC;
        zzpB.zzmF = zzpB.zzmC ^ zzpB.zzmF;
        zzpB.zzoL = zzpB.zzmF & ~zzpB.zzor;
        zzpB.zzoL = zzpB.zzov ^ zzpB.zzoL;
        zzpB.zzmF = zzpB.zzmF & ~zzpB.zzor;
        zzpB.zzov = zzpB.zzlY & ~zzpB.zzmC;
        // zznG is finished with zzmK and zzog, then paired with zzns to build zzmK, zzmN, zzoB,
        // zzol, zzoW, zznj, zzoU, zzoZ and zzpm.
        zzpB.zznG = zzpB.zznG & ~zzpB.zzoh;
        zzpB.zznG = zzpB.zzmK ^ zzpB.zznG;
        zzpB.zznG = zzpB.zznG ^ zzpB.zzog;
        zzpB.zzmK = zzpB.zznG & ~zzpB.zzns;
        zzpB.zzmN = zzpB.zzmK | zzpB.zzns;
        zzpB.zzoB = zzpB.zznG | zzpB.zzns;
        zzpB.zzol = zzpB.zznc | zzpB.zzoB;
        zzpB.zzoW = zzpB.zznc | zzpB.zzoB;
        zzpB.zznj = zzpB.zznG ^ zzpB.zzns;
        zzpB.zzoU = zzpB.zzns & zzpB.zznG;
        zzpB.zzoZ = zzpB.zzns & ~zzpB.zznG;
        zzpB.zzoW = zzpB.zzoZ ^ zzpB.zzoW;
        zzpB.zzpm = zzpB.zzns & ~zzpB.zzoZ;
        // zzoX and zzoi form a chain into zzop, which becomes the pivot for the long block that
        // follows, combined with zzmJ, zzmr, zznN, zzmb and zznC.
        zzpB.zzoX = zzpB.zzmu & zzpB.zznA;
        zzpB.zzoX = zzpB.zzoP ^ zzpB.zzoX;
        zzpB.zzoi = zzpB.zzoX ^ zzpB.zzoi;
        zzpB.zzoi = zzpB.zzoi & ~zzpB.zzmM;
        zzpB.zzoi = zzpB.zzpp ^ zzpB.zzoi;
        zzpB.zzoi = zzpB.zzog & zzpB.zzoi;
        zzpB.zzoi = zzpB.zzpq ^ zzpB.zzoi;
        zzpB.zzop = zzpB.zzoi ^ zzpB.zzop;
        zzpB.zzoi = zzpB.zzlN ^ zzpB.zzop;
        zzpB.zzpq = zzpB.zzmx | zzpB.zzop;
        // zzpp starts here and is completed only after zzoN is built; zzmJ and zzoy are read here
        // before being overwritten a few steps later.
        zzpB.zzpp = zzpB.zzop & ~zzpB.zzmJ;
        zzpB.zzpp = zzpB.zzoy ^ zzpB.zzpp;
        zzpB.zzpp = zzpB.zzmr | zzpB.zzpp;
        zzpB.zzoX = zzpB.zznN & ~zzpB.zzop;
        zzpB.zzoX = zzpB.zzps ^ zzpB.zzoX;
        zzpB.zzoX = zzpB.zzmr | zzpB.zzoX;
        zzpB.zzoN = zzpB.zzop & ~zzpB.zzoN;
        zzpB.zzoN = zzpB.zzlQ ^ zzpB.zzoN;
        zzpB.zzpp = zzpB.zzoN ^ zzpB.zzpp;
        zzpB.zzoN = zzpB.zzop & zzpB.zzmb;
        zzpB.zzoN = zzpB.zzmf ^ zzpB.zzoN;
        zzpB.zzoN = zzpB.zzmr | zzpB.zzoN;
        zzpB.zzoN = zzpB.zzoi ^ zzpB.zzoN;
        zzpB.zzoy = zzpB.zzop & ~zzpB.zzoy;
        zzpB.zzoy = zzpB.zzmJ ^ zzpB.zzoy;
        zzpB.zzoy = zzpB.zzmr | zzpB.zzoy;
        zzpB.zzmJ = zzpB.zzop & zzpB.zznN;
        zzpB.zzmJ = zzpB.zznN ^ zzpB.zzmJ;
        zzpB.zzoi = zzpB.zzmJ & ~zzpB.zzmr;
        zzpB.zzoi = zzpB.zzmJ ^ zzpB.zzoi;
        zzpB.zzoi = zzpB.zzoi | zzpB.zzmz;
        // zzmJ is reused as zzop & ~zznC and feeds zzmf, zzlQ and zzoP; zzmf and zzlQ are both
        // read and changed again further down.
        zzpB.zzmJ = zzpB.zzop & ~zzpB.zznC;
        zzpB.zzmf = zzpB.zznR & zzpB.zzmJ;
        zzpB.zzlQ = zzpB.zzmJ ^ zzpB.zznR;
        zzpB.zzlQ = zzpB.zzlQ & zzpB.zzmx;
        zzpB.zzlQ = zzpB.zzlQ & ~zzpB.zzps;
        zzpB.zzoP = zzpB.zzmJ & zzpB.zzmx;
        zzpB.zzoT = zzpB.zzop & ~zzpB.zzoT;
        zzpB.zzoT = zzpB.zzou ^ zzpB.zzoT;
        zzpB.zzme = zzpB.zzoT ^ zzpB.zzme;
        zzpB.zzoi = zzpB.zzme ^ zzpB.zzoi;
        // zznV absorbs the chain through zzme and zzoi and pivots with zzmC, zzlY and zzor for the
        // next group of masks.
        zzpB.zznV = zzpB.zzoi ^ zzpB.zznV;
        zzpB.zzoi = zzpB.zzmC ^ zzpB.zznV;
        zzpB.zzme = zzpB.zzoi ^ zzpB.zzlY;
        zzpB.zzme = zzpB.zzme | zzpB.zzor;
        zzpB.zzoT = zzpB.zzlY & ~zzpB.zzoi;
        zzpB.zzou = zzpB.zzlY & ~zzpB.zzoi;
        zzpB.zzou = zzpB.zzoi ^ zzpB.zzou;
        zzpB.zzou = zzpB.zzou | zzpB.zzor;
        zzpB.zzmg = zzpB.zznV & ~zzpB.zzmC;
        zzpB.zzov = zzpB.zzmg ^ zzpB.zzov;
        zzpB.zzov = zzpB.zzor & zzpB.zzov;
        zzpB.zzov = zzpB.zznX ^ zzpB.zzov;
        zzpB.zznh = zzpB.zznV & ~zzpB.zzmg;
        zzpB.zznh = zzpB.zzlY & ~zzpB.zznh;
        zzpB.zznh = zzpB.zzmg ^ zzpB.zznh;
        zzpB.zznh = zzpB.zznh | zzpB.zzor;
        zzpB.zzpo = zzpB.zzlY & zzpB.zzmg;
        zzpB.zzpo = zzpB.zzpo & ~zzpB.zzor;
        zzpB.zzmV = zzpB.zzmg & ~zzpB.zzor;
        zzpB.zzmV = zzpB.zzlY ^ zzpB.zzmV;
        zzpB.zzoY = zzpB.zzmg ^ zzpB.zzlY;
        zzpB.zzof = zzpB.zzoY | zzpB.zzor;
        zzpB.zzof = zzpB.zznX ^ zzpB.zzof;
        zzpB.zznX = zzpB.zzlY & ~zzpB.zzmg;
        zzpB.zznX = zzpB.zzoi ^ zzpB.zznX;
        zzpB.zzoi = zzpB.zznX | zzpB.zzor;
        zzpB.zznX = zzpB.zznX ^ zzpB.zzor;
        // zzlV and zzoT are overwritten several times in this group; each read takes the nearest
        // assignment above it, so these steps cannot be reordered.
        zzpB.zzlV = zzpB.zzmC & ~zzpB.zznV;
        zzpB.zzoT = zzpB.zzlV ^ zzpB.zzoT;
        zzpB.zzmF = zzpB.zzoT ^ zzpB.zzmF;
        zzpB.zzoT = zzpB.zznV | zzpB.zzlV;
        zzpB.zznu = zzpB.zzlY & zzpB.zzoT;
        zzpB.zznu = zzpB.zzlV ^ zzpB.zznu;
        zzpB.zzpk = zzpB.zzor & zzpB.zzoT;
        zzpB.zzpk = zzpB.zzoY ^ zzpB.zzpk;
        zzpB.zzoY = zzpB.zzlY & zzpB.zzoT;
        zzpB.zzoY = zzpB.zzmg ^ zzpB.zzoY;
        zzpB.zzoY = zzpB.zzoY ^ zzpB.zzor;
        zzpB.zzoR = zzpB.zzlY & zzpB.zzoT;
        zzpB.zzoR = zzpB.zznV ^ zzpB.zzoR;
        zzpB.zzoR = zzpB.zzoR | zzpB.zzor;
        zzpB.zzlV = zzpB.zzlY & zzpB.zzlV;
        zzpB.zzlV = zzpB.zzmg ^ zzpB.zzlV;
        zzpB.zzoR = zzpB.zzlV ^ zzpB.zzoR;
        zzpB.zzlV = zzpB.zzlY & zzpB.zznV;
        zzpB.zznh = zzpB.zzlV ^ zzpB.zznh;
        zzpB.zzlV = zzpB.zzlY & zzpB.zznV;
        zzpB.zzmg = zzpB.zzmC & zzpB.zznV;
        zzpB.zzlV = zzpB.zzmg ^ zzpB.zzlV;
        zzpB.zzou = zzpB.zzlV ^ zzpB.zzou;
        zzpB.zzmg = zzpB.zzmg ^ zzpB.zzlY;
        zzpB.zzoi = zzpB.zzmg ^ zzpB.zzoi;
        zzpB.zzmg = zzpB.zznV | zzpB.zzmC;
        zzpB.zzmg = zzpB.zzlY & ~zzpB.zzmg;
        zzpB.zzmg = zzpB.zzoT ^ zzpB.zzmg;
        zzpB.zzmg = zzpB.zzmg & ~zzpB.zzor;
        zzpB.zzmg = zzpB.zznu ^ zzpB.zzmg;
        // zznF, zznH, zznu, zzoT, zzlV, zzoK, zzoq and zzoH are built from zzop, zznR and zznC,
        // then combined into zzlQ.
        zzpB.zznF = zzpB.zzop & ~zzpB.zznF;
        zzpB.zznF = zzpB.zznH ^ zzpB.zznF;
        zzpB.zznF = zzpB.zznF & ~zzpB.zzmr;
        zzpB.zznH = zzpB.zznC ^ zzpB.zzop;
        zzpB.zzoP = zzpB.zznH ^ zzpB.zzoP;
        zzpB.zzoP = zzpB.zzps | zzpB.zzoP;
        zzpB.zznu = zzpB.zznR & zzpB.zzop;
        zzpB.zzoT = zzpB.zznC & zzpB.zzop;
        zzpB.zznu = zzpB.zzoT ^ zzpB.zznu;
        zzpB.zznu = zzpB.zzmx | zzpB.zznu;
        zzpB.zzlV = zzpB.zznR & ~zzpB.zzoT;
        zzpB.zzlV = zzpB.zzoT ^ zzpB.zzlV;
        zzpB.zzlV = zzpB.zzlV & ~zzpB.zzps;
        zzpB.zzoK = zzpB.zznR & ~zzpB.zzoT;
        zzpB.zzoK = zzpB.zzmJ ^ zzpB.zzoK;
        zzpB.zzoK = zzpB.zzoK & ~zzpB.zzmx;
        zzpB.zzoq = zzpB.zznR & ~zzpB.zzoT;
        zzpB.zzoq = zzpB.zzop ^ zzpB.zzoq;
        zzpB.zzoK = zzpB.zzoq ^ zzpB.zzoK;
        zzpB.zzlQ = zzpB.zzoK ^ zzpB.zzlQ;
        zzpB.zzlQ = zzpB.zzox | zzpB.zzlQ;
        zzpB.zzoK = zzpB.zznR & zzpB.zzoT;
        zzpB.zzoK = zzpB.zzmJ ^ zzpB.zzoK;
        zzpB.zzoK = zzpB.zzoK & ~zzpB.zzmx;
        zzpB.zzoq = zzpB.zzop & ~zzpB.zzoT;
        zzpB.zzoq = zzpB.zznR & ~zzpB.zzoq;
        zzpB.zzoH = zzpB.zznR & zzpB.zzoT;
        zzpB.zzoH = zzpB.zzmx | zzpB.zzoH;
        zzpB.zzoH = zzpB.zznH ^ zzpB.zzoH;
        zzpB.zzlV = zzpB.zzoH ^ zzpB.zzlV;
        zzpB.zzlQ = zzpB.zzlV ^ zzpB.zzlQ;
        // zzoa absorbs zzlQ and is the last pivot of this section; it selects between zzoZ, zznG,
        // zznj, zzmK, zzns and others, with zznc as a further mask.
        zzpB.zzoa = zzpB.zzlQ ^ zzpB.zzoa;
        zzpB.zzmN = zzpB.zzoa & zzpB.zzmN;
        zzpB.zzmN = zzpB.zzoZ ^ zzpB.zzmN;
        zzpB.zzmN = zzpB.zznc | zzpB.zzmN;
        zzpB.zzlQ = zzpB.zzoa & ~zzpB.zzoZ;
        zzpB.zzlQ = zzpB.zzoZ ^ zzpB.zzlQ;
        zzpB.zzlV = zzpB.zznc | zzpB.zzlQ;
        zzpB.zzoH = zzpB.zzoa & ~zzpB.zzoZ;
        zzpB.zznH = zzpB.zzoa & zzpB.zzoZ;
        zzpB.zznH = zzpB.zzns ^ zzpB.zznH;
        zzpB.zznh = zzpB.zzoa & zzpB.zznh;
        zzpB.zznh = zzpB.zzoi ^ zzpB.zznh;
        zzpB.zzoi = zzpB.zzoa & zzpB.zznG;
        zzpB.zzoi = zzpB.zznj ^ zzpB.zzoi;
        zzpB.zzoD = zzpB.zznc | zzpB.zzoi;
        zzpB.zzoj = zzpB.zznc | zzpB.zzoi;
        zzpB.zzna = zzpB.zzoa & zzpB.zznj;
        zzpB.zzol = zzpB.zzna ^ zzpB.zzol;
        zzpB.zzna = zzpB.zzoa & zzpB.zzmK;
        zzpB.zzoA = zzpB.zzoa & zzpB.zznG;
        zzpB.zzoA = zzpB.zzoA & ~zzpB.zznc;
        zzpB.zzoA = zzpB.zznH ^ zzpB.zzoA;
        zzpB.zzme = zzpB.zzoa & ~zzpB.zzme;
        zzpB.zzme = zzpB.zzmV ^ zzpB.zzme;
        zzpB.zzme = zzpB.zzoS & zzpB.zzme;
        // zzmK = zznc | (zzmK ^ zzoa) is XORed with zzlQ, which here still holds zzoZ ^ (zzoa &
        // ~zzoZ), that is zzoa | zzoZ.
        zzpB.zzmK = zzpB.zzmK ^ zzpB.zzoa;
        zzpB.zzmK = zzpB.zznc | zzpB.zzmK;
        zzpB.zzmK = zzpB.zzlQ ^ zzpB.zzmK;
        zzpB.zzlQ = zzpB.zzoa & zzpB.zzoZ;
        zzpB.zzlQ = zzpB.zzoZ ^ zzpB.zzlQ;
        zzpB.zzlQ = zzpB.zzlQ & ~zzpB.zznc;
        zzpB.zzmV = zzpB.zznc & ~zzpB.zzoa;
        zzpB.zzoZ = zzpB.zzoa & zzpB.zzoZ;
        zzpB.zzoZ = zzpB.zznG ^ zzpB.zzoZ;
        zzpB.zzoZ = zzpB.zznc | zzpB.zzoZ;
        zzpB.zznH = zzpB.zzoa & ~zzpB.zznG;
        zzpB.zznH = zzpB.zzns ^ zzpB.zznH;
        zzpB.zznz = zzpB.zznH & zzpB.zznc;
        zzpB.zznz = zzpB.zzoi ^ zzpB.zznz;
        zzpB.zzoj = zzpB.zznH ^ zzpB.zzoj;
        zzpB.zzoU = zzpB.zzoa & zzpB.zzoU;
        zzpB.zzoU = zzpB.zzoB ^ zzpB.zzoU;
        zzpB.zzoD = zzpB.zzoU ^ zzpB.zzoD;
        zzpB.zzoU = zzpB.zzoa & ~zzpB.zzns;
        zzpB.zzoU = zzpB.zznG ^ zzpB.zzoU;
        zzpB.zzoZ = zzpB.zzoU ^ zzpB.zzoZ;
        zzpB.zzoR = zzpB.zzoa & ~zzpB.zzoR;
        zzpB.zzoR = zzpB.zzmg ^ zzpB.zzoR;
        zzpB.zzoU = zzpB.zzoa & ~zzpB.zznG;
        zzpB.zzoU = zzpB.zzoB ^ zzpB.zzoU;
        zzpB.zzpo = zzpB.zzoa & ~zzpB.zzpo;
        zzpB.zzpo = zzpB.zznX ^ zzpB.zzpo;
        zzpB.zzme = zzpB.zzpo ^ zzpB.zzme;
        zzpB.zzmb = zzpB.zzme ^ zzpB.zzmb;
        zzpB.zzme = zzpB.zzoa & ~zzpB.zznj;
        zzpB.zzme = zzpB.zzpm ^ zzpB.zzme;
        zzpB.zzme = zzpB.zznc | zzpB.zzme;
        zzpB.zzme = zzpB.zzoU ^ zzpB.zzme;
        zzpB.zzoU = zzpB.zzoa & zzpB.zznG;
        zzpB.zzoU = zzpB.zznG ^ zzpB.zzoU;
        zzpB.zzlV = zzpB.zzoU ^ zzpB.zzlV;
        zzpB.zzoY = zzpB.zzoY | zzpB.zzoa;
        zzpB.zzoY = zzpB.zzmg ^ zzpB.zzoY;
        zzpB.zzou = zzpB.zzoa & ~zzpB.zzou;
        zzpB.zzou = zzpB.zzov ^ zzpB.zzou;
        zzpB.zzou = zzpB.zzou & zzpB.zzoS;
        zzpB.zzou = zzpB.zznh ^ zzpB.zzou;
        // zznO absorbs the result; it was used as a mask further up and is not read again in zzc
        // after this.
        zzpB.zznO = zzpB.zzou ^ zzpB.zznO;
        zzpB.zzmF = zzpB.zzoa & zzpB.zzmF;
        zzpB.zzmF = zzpB.zzoL ^ zzpB.zzmF;
        zzpB.zzmF = zzpB.zzoS & ~zzpB.zzmF;
        zzpB.zzmF = zzpB.zzoR ^ zzpB.zzmF;
        // zzmF is folded with zznl and its complement is stored in zzoR. No later step writes
        // either field, so when zzc returns zzoR equals ~zzmF; the same holds for zzoY and zzof,
        // zzpf and zzoh, zznr and zzmZ, and zzpj and zznv.
        zzpB.zzmF = zzpB.zzmF ^ zzpB.zznl;
        zzpB.zzoR = ~zzpB.zzmF;
        zzpB.zzof = zzpB.zzoa & ~zzpB.zzof;
        zzpB.zzof = zzpB.zzpk ^ zzpB.zzof;
        zzpB.zzof = zzpB.zzoS & ~zzpB.zzof;
        zzpB.zzof = zzpB.zzoY ^ zzpB.zzof;
        zzpB.zzof = zzpB.zzof ^ zzpB.zzmx;
        zzpB.zzoY = ~zzpB.zzof;
        zzpB.zznj = zzpB.zznj ^ zzpB.zzoa;
        zzpB.zzmN = zzpB.zznj ^ zzpB.zzmN;
        // zzoy is completed here and folded through zzoX into zzmM, which then pivots with zzmR
        // and zzlS; zzoE is rebuilt separately just below.
        zzpB.zzoE = zzpB.zzop & zzpB.zzoE;
        zzpB.zzoE = zzpB.zzps ^ zzpB.zzoE;
        zzpB.zzoy = zzpB.zzoE ^ zzpB.zzoy;
        zzpB.zzoy = zzpB.zzmz | zzpB.zzoy;
        zzpB.zzoE = zzpB.zznR & zzpB.zzop;
        zzpB.zzoE = zzpB.zzop ^ zzpB.zzoE;
        zzpB.zzoE = zzpB.zzoE & ~zzpB.zzmx;
        zzpB.zzoE = zzpB.zznC ^ zzpB.zzoE;
        zzpB.zzoE = zzpB.zzps | zzpB.zzoE;
        zzpB.zznj = zzpB.zznR & ~zzpB.zzop;
        zzpB.zznj = zzpB.zznj & ~zzpB.zzmx;
        zzpB.zzlN = zzpB.zzop & ~zzpB.zzlN;
        zzpB.zzlN = zzpB.zzmo ^ zzpB.zzlN;
        zzpB.zzoX = zzpB.zzlN ^ zzpB.zzoX;
        zzpB.zzoy = zzpB.zzoX ^ zzpB.zzoy;
        zzpB.zzmM = zzpB.zzoy ^ zzpB.zzmM;
        zzpB.zzoy = zzpB.zzmM & ~zzpB.zzmR;
        zzpB.zzoX = zzpB.zzmM & ~zzpB.zzmR;
        zzpB.zzni = zzpB.zzop & ~zzpB.zzni;
        zzpB.zzni = zzpB.zznN ^ zzpB.zzni;
        zzpB.zzni = zzpB.zzni & ~zzpB.zzmr;
        zzpB.zzon = zzpB.zzop & ~zzpB.zzon;
        zzpB.zzon = zzpB.zzmS ^ zzpB.zzon;
        zzpB.zznF = zzpB.zzon ^ zzpB.zznF;
        zzpB.zznF = zzpB.zznF & ~zzpB.zzmz;
        zzpB.zznF = zzpB.zzpp ^ zzpB.zznF;
        // zzmQ absorbs zznF and selects between earlier results to finish zzoh, zzmZ, zznv and
        // zzlX.
        zzpB.zzmQ = zzpB.zznF ^ zzpB.zzmQ;
        zzpB.zzpf = zzpB.zzmQ & ~zzpB.zzpf;
        zzpB.zzpf = zzpB.zzpn ^ zzpB.zzpf;
        zzpB.zzoh = zzpB.zzpf ^ zzpB.zzoh;
        zzpB.zzpf = ~zzpB.zzoh;
        zzpB.zzmZ = zzpB.zzmQ & zzpB.zzmZ;
        zzpB.zzmZ = zzpB.zznr ^ zzpB.zzmZ;
        zzpB.zzmZ = zzpB.zzmZ ^ zzpB.zzps;
        zzpB.zznr = ~zzpB.zzmZ;
        zzpB.zzpj = zzpB.zzmQ & ~zzpB.zzpj;
        zzpB.zzpj = zzpB.zznU ^ zzpB.zzpj;
        zzpB.zznv = zzpB.zzpj ^ zzpB.zznv;
        zzpB.zzpj = ~zzpB.zznv;
        zzpB.zznI = zzpB.zzmQ & zzpB.zznI;
        zzpB.zznI = zzpB.zzoz ^ zzpB.zznI;
        zzpB.zzlX = zzpB.zznI ^ zzpB.zzlX;
        // zznI holds zzop ^ zznR only long enough to feed zznu, then is reset to zznC | zzop.
        zzpB.zznI = zzpB.zzop ^ zzpB.zznR;
        zzpB.zznu = zzpB.zznI ^ zzpB.zznu;
        zzpB.zznI = zzpB.zznC | zzpB.zzop;
        zzpB.zzoz = zzpB.zznR & ~zzpB.zznI;
        zzpB.zzoz = zzpB.zzoT ^ zzpB.zzoz;
        zzpB.zzoT = zzpB.zznR & zzpB.zznI;
        zzpB.zzoT = zzpB.zznI ^ zzpB.zzoT;
        zzpB.zzoT = zzpB.zzmx | zzpB.zzoT;
        zzpB.zzoT = zzpB.zzoz ^ zzpB.zzoT;
        zzpB.zzmf = zzpB.zznI ^ zzpB.zzmf;
        zzpB.zzmf = zzpB.zzmf & ~zzpB.zzps;
        zzpB.zzmf = zzpB.zzoT ^ zzpB.zzmf;
        zzpB.zzoT = zzpB.zznR & ~zzpB.zznI;
        zzpB.zzoT = zzpB.zznC ^ zzpB.zzoT;
        zzpB.zzoT = zzpB.zzoT & ~zzpB.zzmx;
        zzpB.zzoT = zzpB.zzpl ^ zzpB.zzoT;
        zzpB.zzoP = zzpB.zzoT ^ zzpB.zzoP;
        zzpB.zzoT = zzpB.zznR & ~zzpB.zznI;
        zzpB.zzoT = zzpB.zzmJ ^ zzpB.zzoT;
        zzpB.zzoT = zzpB.zzoT & zzpB.zzmx;
        zzpB.zzoT = zzpB.zznC ^ zzpB.zzoT;
        zzpB.zzoE = zzpB.zzoT ^ zzpB.zzoE;
        zzpB.zzoE = zzpB.zzoE | zzpB.zzox;
        zzpB.zzoE = zzpB.zzmf ^ zzpB.zzoE;
        // zzlS takes its last value here. Steps below read the new zzlS while those above used the
        // earlier one, so no use of zzlS may move across this assignment.
        zzpB.zzlS = zzpB.zzoE ^ zzpB.zzlS;
        zzpB.zzoE = zzpB.zzlS & ~zzpB.zznt;
        zzpB.zzmf = zzpB.zzlS & ~zzpB.zzmR;
        zzpB.zzoT = zzpB.zzlS & ~zzpB.zzmf;
        zzpB.zzoT = zzpB.zzmM & ~zzpB.zzoT;
        zzpB.zzoX = zzpB.zzmf ^ zzpB.zzoX;
        zzpB.zzmJ = zzpB.zzmf ^ zzpB.zzmM;
        zzpB.zzpl = zzpB.zzmM & zzpB.zzmf;
        zzpB.zzoz = zzpB.zzmM & zzpB.zzmf;
        zzpB.zznU = zzpB.zzlS & ~zzpB.zznt;
        zzpB.zznU = zzpB.zzmi ^ zzpB.zznU;
        zzpB.zzpn = zzpB.zzlS & ~zzpB.zzmi;
        // With zzlS=1100 and zzmi=1010, zznF = 0110; with zznt=0011, zzpp = zznt | zznF = 0111 and
        // zzon = zznF & ~zznt = 0100.
        zzpB.zznF = zzpB.zzlS ^ zzpB.zzmi;
        zzpB.zzpp = zzpB.zznt | zzpB.zznF;
        zzpB.zzon = zzpB.zznF & ~zzpB.zznt;
        zzpB.zzmS = zzpB.zznt | zzpB.zznF;
        zzpB.zznN = zzpB.zznF & ~zzpB.zznt;
        zzpB.zzlN = zzpB.zzmM & zzpB.zzlS;
        zzpB.zzpk = zzpB.zzmM & ~zzpB.zzlS;
        zzpB.zzoL = zzpB.zznt | zzpB.zzlS;
        zzpB.zzoL = zzpB.zznF ^ zzpB.zzoL;
        zzpB.zznF = zzpB.zzmi | zzpB.zzlS;
        zzpB.zzou = zzpB.zznt | zzpB.zznF;
        zzpB.zznF = zzpB.zznF & ~zzpB.zzmi;
        zzpB.zznh = zzpB.zznt | zzpB.zznF;
        zzpB.zzou = zzpB.zznF ^ zzpB.zzou;
        zzpB.zznF = zzpB.zzmM & zzpB.zzlS;
        zzpB.zzov = zzpB.zzmM & ~zzpB.zzlS;
        zzpB.zzmg = zzpB.zzmR | zzpB.zzlS;
        zzpB.zzoU = zzpB.zzmg ^ zzpB.zzmM;
        zzpB.zzpm = zzpB.zzmM & ~zzpB.zzmg;
        zzpB.zzpm = zzpB.zzmR ^ zzpB.zzpm;
        zzpB.zzpo = zzpB.zzmM & ~zzpB.zzmg;
        zzpB.zzoy = zzpB.zzmg ^ zzpB.zzoy;
        zzpB.zzoy = zzpB.zznG & ~zzpB.zzoy;
        zzpB.zzmg = zzpB.zzmM & ~zzpB.zzlS;
        zzpB.zzmg = zzpB.zzmf ^ zzpB.zzmg;
        zzpB.zznX = zzpB.zzlS & zzpB.zzmi;
        zzpB.zzoB = zzpB.zzmi & ~zzpB.zznX;
        zzpB.zzpp = zzpB.zzoB ^ zzpB.zzpp;
        zzpB.zznN = zzpB.zzoB ^ zzpB.zznN;
        zzpB.zznH = zzpB.zznt | zzpB.zzoB;
        zzpB.zznH = zzpB.zzoB ^ zzpB.zznH;
        zzpB.zzow = zzpB.zznX ^ zzpB.zzow;
        // zznX = zzmR & ~zzlS is the shared input for zzoB, zzoT, zznF, zzoz, zzoi, zznf, zzov and
        // zzoO.
        zzpB.zznX = zzpB.zzmR & ~zzpB.zzlS;
        zzpB.zzoB = zzpB.zzmM & ~zzpB.zznX;
        zzpB.zzoT = zzpB.zznX ^ zzpB.zzoT;
        zzpB.zznF = zzpB.zznX ^ zzpB.zznF;
        zzpB.zzoz = zzpB.zznX ^ zzpB.zzoz;
        zzpB.zzoi = zzpB.zznX | zzpB.zzlS;
        zzpB.zzpl = zzpB.zzoi ^ zzpB.zzpl;
        zzpB.zzoB = zzpB.zzoi ^ zzpB.zzoB;
        zzpB.zzoB = zzpB.zznG & zzpB.zzoB;
        zzpB.zzoi = zzpB.zzmM & ~zzpB.zznX;
        zzpB.zzoi = zzpB.zznX ^ zzpB.zzoi;
        zzpB.zznf = zzpB.zzmM & zzpB.zznX;
        zzpB.zznf = zzpB.zzmf ^ zzpB.zznf;
        zzpB.zzov = zzpB.zznX ^ zzpB.zzov;
        zzpB.zzoO = zzpB.zznX ^ zzpB.zzmM;
        zzpB.zznx = zzpB.zzmM & zzpB.zzlS;
        zzpB.zznx = zzpB.zzmR ^ zzpB.zznx;
        zzpB.zznw = zzpB.zzmR ^ zzpB.zzlS;
        zzpB.zzmE = zzpB.zzmM & zzpB.zznw;
        zzpB.zzmE = zzpB.zzmR ^ zzpB.zzmE;
        zzpB.zznB = zzpB.zznw ^ zzpB.zzmM;
        zzpB.zzpk = zzpB.zznw ^ zzpB.zzpk;
        zzpB.zznw = zzpB.zzmi & ~zzpB.zzlS;
        zzpB.zzoE = zzpB.zznw ^ zzpB.zzoE;
        zzpB.zzne = zzpB.zzlS ^ zzpB.zznt;
        zzpB.zznI = zzpB.zznI & ~zzpB.zzop;
        // zzmx is read as a mask throughout the round and only overwritten here; every step that
        // needs its incoming value must stay above this one.
        zzpB.zzmx = zzpB.zzmx | zzpB.zznI;
        zzpB.zzmx = zzpB.zzoq ^ zzpB.zzmx;
        zzpB.zzmx = zzpB.zzmx & ~zzpB.zzps;
        zzpB.zzoq = zzpB.zznR & ~zzpB.zzop;
        zzpB.zzoq = zzpB.zzop ^ zzpB.zzoq;
        zzpB.zzoK = zzpB.zzoq ^ zzpB.zzoK;
        zzpB.zzmx = zzpB.zzoK ^ zzpB.zzmx;
        zzpB.zzmx = zzpB.zzmx & ~zzpB.zzox;
        zzpB.zzmx = zzpB.zzoP ^ zzpB.zzmx;
        // zznY absorbs zzmx; then zzmx, zzoq, zznS and the first zzmw step are all zzny & ~zznY,
        // while zzoK and zzob are both zznY | zzny.
        zzpB.zznY = zzpB.zzmx ^ zzpB.zznY;
        zzpB.zzmx = zzpB.zzny & ~zzpB.zznY;
        zzpB.zzoP = zzpB.zzny ^ zzpB.zznY;
        zzpB.zzoK = zzpB.zznY | zzpB.zzny;
        zzpB.zzoq = zzpB.zzny & ~zzpB.zznY;
        zzpB.zzob = zzpB.zznY | zzpB.zzny;
        zzpB.zznS = zzpB.zzny & ~zzpB.zznY;
        zzpB.zzmw = zzpB.zzny & ~zzpB.zznY;
        // zzny ^ (zzny & ~zznY) reduces to zzny & zznY: with zzny=1100 and zznY=1010, 1100 ^ 0100
        // = 1000.
        zzpB.zzmw = zzpB.zzny ^ zzpB.zzmw;
        zzpB.zzmw = zzpB.zzmw & zzpB.zznV;
        zzpB.zzmw = zzpB.zzor & ~zzpB.zzmw;
        zzpB.zznn = zzpB.zzop & ~zzpB.zznn;
        zzpB.zznn = zzpB.zzmo ^ zzpB.zznn;
        zzpB.zzni = zzpB.zznn ^ zzpB.zzni;
        zzpB.zzni = zzpB.zzni | zzpB.zzmz;
        zzpB.zzni = zzpB.zzoN ^ zzpB.zzni;
        // zzmq takes its new value here; earlier steps used its incoming value, and every step
        // from here on uses the new one with zzmy, zzlU, zzmG and zzmO.
        zzpB.zzmq = zzpB.zzni ^ zzpB.zzmq;
        zzpB.zzni = zzpB.zzng & ~zzpB.zzmq;
        zzpB.zzni = zzpB.zzmy ^ zzpB.zzni;
        zzpB.zzni = zzpB.zzmG | zzpB.zzni;
        zzpB.zzoN = zzpB.zzpd & ~zzpB.zzmq;
        zzpB.zzoN = zzpB.zzpd ^ zzpB.zzoN;
        zzpB.zznn = zzpB.zzoN & ~zzpB.zzmG;
        zzpB.zzpn = zzpB.zzpn & zzpB.zzmq;
        zzpB.zzpn = zzpB.zznH ^ zzpB.zzpn;
        zzpB.zzpn = zzpB.zzmy & zzpB.zzpn;
        zzpB.zzmo = zzpB.zzmq | zzpB.zzng;
        zzpB.zzmo = zzpB.zzlU ^ zzpB.zzmo;
        zzpB.zzmo = zzpB.zzmG & ~zzpB.zzmo;
        zzpB.zzon = zzpB.zzmq & ~zzpB.zzon;
        zzpB.zzon = zzpB.zzou ^ zzpB.zzon;
        zzpB.zzou = zzpB.zznK & ~zzpB.zzmq;
        // zzmy ^ (zzmq | zzmy) reduces to zzmq & ~zzmy; with zzmq=0110 and zzmy=0011 that gives
        // 0100.
        zzpB.zzoI = zzpB.zzmq | zzpB.zzmy;
        zzpB.zzoI = zzpB.zzmy ^ zzpB.zzoI;
        zzpB.zznn = zzpB.zzoI ^ zzpB.zznn;
        zzpB.zzoF = zzpB.zzoI ^ zzpB.zzoF;
        zzpB.zzoF = zzpB.zzmO & ~zzpB.zzoF;
        zzpB.zzoF = zzpB.zznn ^ zzpB.zzoF;
        zzpB.zzoI = zzpB.zzoI & ~zzpB.zzmG;
        zzpB.zznn = zzpB.zzmq | zzpB.zzlU;
        zzpB.zznT = zzpB.zzmG & ~zzpB.zznn;
        zzpB.zznT = zzpB.zznK ^ zzpB.zznT;
        zzpB.zznT = zzpB.zzmO & zzpB.zznT;
        zzpB.zzma = zzpB.zzmG & ~zzpB.zznn;
        zzpB.zzma = zzpB.zzou ^ zzpB.zzma;
        zzpB.zznT = zzpB.zzma ^ zzpB.zznT;
        zzpB.zznn = zzpB.zzmG & ~zzpB.zznn;
        zzpB.zznn = zzpB.zzmy ^ zzpB.zznn;
        zzpB.zznn = zzpB.zzmO & ~zzpB.zznn;
        // zznd still holds zzmy & ~zznD from above; here it is widened with zzmq and combined with
        // zzng and zzok.
        zzpB.zznd = zzpB.zzmq | zzpB.zznd;
        zzpB.zznd = zzpB.zzng ^ zzpB.zznd;
        zzpB.zzok = zzpB.zznd ^ zzpB.zzok;
        zzpB.zznn = zzpB.zzok ^ zzpB.zznn;
        zzpB.zzok = zzpB.zzpg ^ zzpB.zzmq;
        zzpB.zzoI = zzpB.zzok ^ zzpB.zzoI;
        zzpB.zzpp = zzpB.zzpp & ~zzpB.zzmq;
        zzpB.zzpp = zzpB.zznH ^ zzpB.zzpp;
        zzpB.zzpp = zzpB.zzmy & ~zzpB.zzpp;
        zzpB.zznH = zzpB.zznD & ~zzpB.zzmq;
        zzpB.zznH = zzpB.zzpd ^ zzpB.zznH;
        zzpB.zznL = zzpB.zznH ^ zzpB.zznL;
        zzpB.zznL = zzpB.zzmO & zzpB.zznL;
        zzpB.zzni = zzpB.zznH ^ zzpB.zzni;
        zzpB.zznD = zzpB.zznD & ~zzpB.zzmq;
        zzpB.zznD = zzpB.zzmG & ~zzpB.zznD;
        zzpB.zznD = zzpB.zzok ^ zzpB.zznD;
        zzpB.zznU = zzpB.zzmq & zzpB.zznU;
        zzpB.zznU = zzpB.zzne ^ zzpB.zznU;
        zzpB.zzne = zzpB.zzmG | zzpB.zzmq;
        zzpB.zznL = zzpB.zzne ^ zzpB.zznL;
        zzpB.zzmS = zzpB.zzmq | zzpB.zzmS;
        zzpB.zzmS = zzpB.zznw ^ zzpB.zzmS;
        zzpB.zzmS = zzpB.zzmy & zzpB.zzmS;
        zzpB.zzmS = zzpB.zznU ^ zzpB.zzmS;
        zzpB.zznw = zzpB.zzmq & zzpB.zznw;
        zzpB.zznw = zzpB.zznh ^ zzpB.zznw;
        zzpB.zznw = zzpB.zzmy & ~zzpB.zznw;
        zzpB.zznw = zzpB.zzon ^ zzpB.zznw;
        zzpB.zzon = zzpB.zzpd & ~zzpB.zzmq;
        zzpB.zzon = zzpB.zzpg ^ zzpB.zzon;
        zzpB.zzon = zzpB.zzon & ~zzpB.zzmG;
        zzpB.zzon = zzpB.zzoN ^ zzpB.zzon;
        zzpB.zzon = zzpB.zzmO & ~zzpB.zzon;
        zzpB.zzoE = zzpB.zzmq & zzpB.zzoE;
        zzpB.zzoE = zzpB.zzoL ^ zzpB.zzoE;
        zzpB.zzpp = zzpB.zzoE ^ zzpB.zzpp;
        zzpB.zznN = zzpB.zzmq & ~zzpB.zznN;
        zzpB.zznN = zzpB.zzow ^ zzpB.zznN;
        zzpB.zzpn = zzpB.zznN ^ zzpB.zzpn;
        zzpB.zznN = zzpB.zzng & ~zzpB.zzmq;
        zzpB.zznN = zzpB.zznK ^ zzpB.zznN;
        zzpB.zznN = zzpB.zznN & ~zzpB.zzmG;
        zzpB.zznN = zzpB.zzok ^ zzpB.zznN;
        zzpB.zzon = zzpB.zznN ^ zzpB.zzon;
        zzpB.zzpg = zzpB.zzmq | zzpB.zzpg;
        zzpB.zzpg = zzpB.zzng ^ zzpB.zzpg;
        zzpB.zzmo = zzpB.zzpg ^ zzpB.zzmo;
        zzpB.zzmo = zzpB.zzmO & ~zzpB.zzmo;
        zzpB.zzmo = zzpB.zzoI ^ zzpB.zzmo;
        zzpB.zzoI = zzpB.zzlU & ~zzpB.zzmq;
        zzpB.zzoI = zzpB.zzlU ^ zzpB.zzoI;
        zzpB.zzoI = zzpB.zzoI & ~zzpB.zzmG;
        zzpB.zzoI = zzpB.zzmq ^ zzpB.zzoI;
        zzpB.zzoI = zzpB.zzmO & zzpB.zzoI;
        zzpB.zzoI = zzpB.zzni ^ zzpB.zzoI;
        zzpB.zzpd = zzpB.zzpd & ~zzpB.zzmq;
        zzpB.zzpd = zzpB.zzpd & zzpB.zzmG;
        zzpB.zzpd = zzpB.zzmO & ~zzpB.zzpd;
        zzpB.zzpd = zzpB.zznD ^ zzpB.zzpd;
        // zznD is reassigned to zznR & (zznC & ~zzop) and feeds both zzpq and zznj, which are then
        // joined into one value.
        zzpB.zznD = zzpB.zznC & ~zzpB.zzop;
        zzpB.zznD = zzpB.zznR & zzpB.zznD;
        zzpB.zzpq = zzpB.zznD ^ zzpB.zzpq;
        zzpB.zzpq = zzpB.zzps | zzpB.zzpq;
        zzpB.zzpq = zzpB.zznI ^ zzpB.zzpq;
        zzpB.zzpq = zzpB.zzpq & ~zzpB.zzox;
        zzpB.zznj = zzpB.zznD ^ zzpB.zznj;
        zzpB.zznj = zzpB.zzps | zzpB.zznj;
        zzpB.zznj = zzpB.zznu ^ zzpB.zznj;
        zzpB.zzpq = zzpB.zznj ^ zzpB.zzpq;
        // zzmk absorbs the final zzpq; it and zznA on the next step are not read again in zzc, so
        // their values reach only code that reads the outer object after zzc returns.
        zzpB.zzmk = zzpB.zzpq ^ zzpB.zzmk;
        // zznA is masked by its own value from earlier in the call, set as zzoL ^ zzlS with the
        // values those fields had then.
        zzpB.zznA = zzpB.zzmu & ~zzpB.zznA;
    }
}
