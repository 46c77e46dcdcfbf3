/*
 * Updates a large set of integer fields on a shared zzao instance through a fixed, branch-free
 * sequence of AND, OR, XOR and AND-NOT steps; neither byte-array argument is used. zzao$zzg keeps
 * only the back-reference zzpB, set once by its constructor, and every statement in zzc reads and
 * writes fields through it, so all state lives in the outer object and carries over between calls.
 * Many fields serve as scratch values that are overwritten and reused within one run, while others
 * have a freshly computed value XORed into them, so each result depends on the fields' values on
 * entry and on the exact order of statements. No step shifts, adds or compares, so each bit
 * position is computed from the same bit position of the inputs only.
 */
package com.google.android.gms.internal;

/**
 * Final, package-private implementation of zzao$zza whose only state is the outer reference, so
 * two zzg objects built on the same outer instance act on exactly the same fields.
 */
final class zzao$zzg implements zzao$zza {
    /**
     * Outer instance whose fields zzc reads and writes; being final, it never changes after
     * construction, so one zzg always drives the same object.
     */
    final zzao zzpB;

    /**
     * Stores outer without any check; if it is null, construction still succeeds and the first
     * field access inside zzc throws NullPointerException.
     */
    zzao$zzg(zzao outer) {
        this.zzpB = outer;
    }

    // Mixes the outer state's words in place; the byte arrays are not read or written.
    public void zzc(byte[] input, byte[] output) {
        // Throughout, x ^ -1 flips every bit of x, the same as ~x, so a & (b ^ -1) keeps the bits
        // set in a and clear in b. Example: zzmq = 0b1100 and zzmG = 0b1010 give 0b1100 & 0b0101 =
        // 0b0100 in zzob.
        this.zzpB.zzob = this.zzpB.zzmq & (this.zzpB.zzmG ^ -1);
        // zzoG absorbs the AND-NOT value by XOR before zzob is reassigned just below, so this read
        // has to stay ahead of that reassignment or zzoG would take the wrong operand.
        this.zzpB.zzoG = this.zzpB.zzob ^ this.zzpB.zzoG;
        // zzob is reused as scratch: it becomes zznM XOR (zzmO OR zzmG), and the earlier AND-NOT
        // result now survives only inside zzoG.
        this.zzpB.zzob = this.zzpB.zzmO | this.zzpB.zzmG;
        this.zzpB.zzob = this.zzpB.zznM ^ this.zzpB.zzob;
        // zznx holds the bits where zzmG and zzmq differ; zzoy and zznm are both taken from it
        // here, and zznx itself is not touched again until it is ORed with the updated zzmy
        // further down.
        this.zzpB.zznx = this.zzpB.zzmG ^ this.zzpB.zzmq;
        this.zzpB.zzoy = this.zzpB.zznx ^ this.zzpB.zzmO;
        this.zzpB.zznm = this.zzpB.zznx & (this.zzpB.zzmO ^ -1);
        // zzow holds the bits set in both zzmG and zzmq; the next several values (zzox, zzoQ,
        // zznV, zznN, zzoV, zzom) are all built from it, and zzow keeps this value until it is
        // ORed with zzmy much later.
        this.zzpB.zzow = this.zzpB.zzmG & this.zzpB.zzmq;
        // These two lines together leave zzow AND zzmO in zzox, because zzow XOR (zzow AND NOT
        // zzmO) removes the bits outside zzmO. Example: zzow = 0b0110, zzmO = 0b0011 gives 0b0100,
        // then 0b0110 ^ 0b0100 = 0b0010.
        this.zzpB.zzox = this.zzpB.zzow & (this.zzpB.zzmO ^ -1);
        this.zzpB.zzox = this.zzpB.zzow ^ this.zzpB.zzox;
        // zzoQ and zznV start from the same OR of zzmO and zzow; zzoQ is XORed with zznM right
        // away, while zznV stays unchanged until it is ORed with zzmy after zzmy is updated.
        this.zzpB.zzoQ = this.zzpB.zzmO | this.zzpB.zzow;
        this.zzpB.zzoQ = this.zzpB.zznM ^ this.zzpB.zzoQ;
        this.zzpB.zznV = this.zzpB.zzmO | this.zzpB.zzow;
        // zznN holds the bits of zzmq that are not in zzow; because zzow is zzmG AND zzmq, this
        // equals zzmq AND NOT zzmG. zznc is built from it here, and zznN is read again when zznH
        // is formed.
        this.zzpB.zznN = this.zzpB.zzmq & (this.zzpB.zzow ^ -1);
        this.zzpB.zznc = this.zzpB.zzmO | this.zzpB.zznN;
        this.zzpB.zznc = this.zzpB.zznM ^ this.zzpB.zznc;
        // zzoV and zzom start from the same value, zzow with the zzmO bits removed, and are then
        // XORed with zzmG and zzmq respectively, so they differ exactly where zzmG and zzmq
        // differ.
        this.zzpB.zzoV = this.zzpB.zzow & (this.zzpB.zzmO ^ -1);
        this.zzpB.zzoV = this.zzpB.zzmG ^ this.zzpB.zzoV;
        this.zzpB.zzom = this.zzpB.zzow & (this.zzpB.zzmO ^ -1);
        this.zzpB.zzom = this.zzpB.zzmq ^ this.zzpB.zzom;
        // zznr is updated from the value it held on entry: bits also set in zzmv are cleared, then
        // zznI is XORed in, so different entry values of zznr lead to different results all the
        // way down.
        this.zzpB.zznr = this.zzpB.zznr & (this.zzpB.zzmv ^ -1);
        this.zzpB.zznr = this.zzpB.zznI ^ this.zzpB.zznr;
        // Four-step chain in zznh (OR with zzmv, XOR with zznJ, masked out of zzmL, XOR with zznr)
        // whose result is folded into zzlU; zzlU is then used as a mask many times below, so this
        // update must come before all of those reads.
        this.zzpB.zznh = this.zzpB.zzmv | this.zzpB.zznh;
        this.zzpB.zznh = this.zzpB.zznJ ^ this.zzpB.zznh;
        this.zzpB.zznh = this.zzpB.zzmL & (this.zzpB.zznh ^ -1);
        this.zzpB.zznh = this.zzpB.zznr ^ this.zzpB.zznh;
        this.zzpB.zzlU = this.zzpB.zznh ^ this.zzpB.zzlU;
        // zznh is reused at once: zzmn AND zzmv, XORed with zzlP, then pushed through zzoq, zzni
        // and zznu into zzmm, so a change in any of these inputs reaches every field in that
        // chain.
        this.zzpB.zznh = this.zzpB.zzmn & this.zzpB.zzmv;
        this.zzpB.zznh = this.zzpB.zzlP ^ this.zzpB.zznh;
        // Each of these four lines XORs the previous result into the next field, so zzoq, zzni,
        // zznu and zzmm all keep accumulated values; zzmm then acts as a mask for much of the
        // block that follows.
        this.zzpB.zzoq = this.zzpB.zznh ^ this.zzpB.zzoq;
        this.zzpB.zzni = this.zzpB.zzoq ^ this.zzpB.zzni;
        this.zzpB.zznu = this.zzpB.zzni ^ this.zzpB.zznu;
        this.zzpB.zzmm = this.zzpB.zznu ^ this.zzpB.zzmm;
        // zznu, zzni and zzoq are rebuilt from the new zzmm and zzme, discarding the chain values
        // just computed into zzni and zzoq now that they have reached zzmm.
        this.zzpB.zznu = this.zzpB.zzme & (this.zzpB.zzmm ^ -1);
        this.zzpB.zzni = this.zzpB.zzmm | this.zzpB.zzme;
        // zzoq becomes zzme XOR (zzmm OR zzme), which equals zzmm AND NOT zzme. Example: zzmm =
        // 0b1010, zzme = 0b0110 gives 0b1110 ^ 0b0110 = 0b1000.
        this.zzpB.zzoq = this.zzpB.zzmm | this.zzpB.zzme;
        this.zzpB.zzoq = this.zzpB.zzme ^ this.zzpB.zzoq;
        // zzoq then keeps only zzmu bits outside that value and drops any bits set in zzlW; it
        // stays in this form until it is XORed with zzni once zzlO is available.
        this.zzpB.zzoq = this.zzpB.zzmu & (this.zzpB.zzoq ^ -1);
        this.zzpB.zzoq = this.zzpB.zzoq & (this.zzpB.zzlW ^ -1);
        // zznP keeps its entry bits and gains those of zzmm; the OR means zznP can only gain bits
        // here, and it is XORed with a zzoM-derived value further down.
        this.zzpB.zznP = this.zzpB.zzmm | this.zzpB.zznP;
        // Chain from zzoa through zzop into zzmS: clear the zzmv bits of zzoa, XOR with zzoM, then
        // fold into zzop and zzmS. zzmS is the main mask for the next block, together with zzmC,
        // zzmu and zzlQ.
        this.zzpB.zzoa = this.zzpB.zzoa & (this.zzpB.zzmv ^ -1);
        this.zzpB.zzoa = this.zzpB.zzoM ^ this.zzpB.zzoa;
        this.zzpB.zzop = this.zzpB.zzoa ^ this.zzpB.zzop;
        this.zzpB.zzmS = this.zzpB.zzop ^ this.zzpB.zzmS;
        // zzop is reused as zzmS AND zzmC and feeds zzoE, zzoa and zzoM below; it keeps this value
        // until it is XORed with zzoM's partner further down.
        this.zzpB.zzop = this.zzpB.zzmS & this.zzpB.zzmC;
        this.zzpB.zzoE = this.zzpB.zzop ^ this.zzpB.zzoE;
        // After the XOR, ORing in zzlQ forces every zzlQ bit to 1 before zzmS is XORed in, so at
        // each set bit of zzlQ the result is the complement of zzmS.
        this.zzpB.zzoE = this.zzpB.zzoE | this.zzpB.zzlQ;
        this.zzpB.zzoE = this.zzpB.zzmS ^ this.zzpB.zzoE;
        // zzoa becomes zzop XOR (zzmu AND zzop), which equals zzop AND NOT zzmu. Example: zzop =
        // 0b1100, zzmu = 0b0101 gives 0b0100, then 0b1100 ^ 0b0100 = 0b1000.
        this.zzpB.zzoa = this.zzpB.zzmu & this.zzpB.zzop;
        this.zzpB.zzoa = this.zzpB.zzop ^ this.zzpB.zzoa;
        this.zzpB.zznL = this.zzpB.zzoa ^ this.zzpB.zznL;
        // zznL gets zzoa XORed in, then the OR with zzmm sets every zzmm bit, so where zzmm is 1
        // zznL ends up 1 whatever its earlier value.
        this.zzpB.zznL = this.zzpB.zzmm | this.zzpB.zznL;
        // zzoa now equals zzmC AND NOT (zzmS AND zzmC), which is zzmC AND NOT zzmS. zzoM and zznh
        // both take zzmu AND NOT zzoa; zzoM is kept for later while zznh is masked out of zzlQ.
        this.zzpB.zzoa = this.zzpB.zzmC & (this.zzpB.zzop ^ -1);
        this.zzpB.zzoM = this.zzpB.zzmu & (this.zzpB.zzoa ^ -1);
        this.zzpB.zznh = this.zzpB.zzmu & (this.zzpB.zzoa ^ -1);
        this.zzpB.zznh = this.zzpB.zzlQ & (this.zzpB.zznh ^ -1);
        this.zzpB.zznr = this.zzpB.zzoa ^ this.zzpB.zzmu;
        // zznJ becomes zzmu AND zzmC AND NOT zzmS; zznI takes the zzlQ bits outside it and is
        // later XORed with zzov and zzoM.
        this.zzpB.zznJ = this.zzpB.zzmC & (this.zzpB.zzmS ^ -1);
        this.zzpB.zznJ = this.zzpB.zzmu & this.zzpB.zznJ;
        this.zzpB.zznI = this.zzpB.zzlQ & (this.zzpB.zznJ ^ -1);
        // zzoc gets zzmS XORed in; zznj's entry value is discarded because the next line assigns
        // it from zzoc and zzlQ only, then ORs in zzmm, XORs zzoc back and ORs in zzmK.
        this.zzpB.zzoc = this.zzpB.zzmS ^ this.zzpB.zzoc;
        this.zzpB.zznj = this.zzpB.zzoc | this.zzpB.zzlQ;
        this.zzpB.zznj = this.zzpB.zzmm | this.zzpB.zznj;
        this.zzpB.zznj = this.zzpB.zzoc ^ this.zzpB.zznj;
        this.zzpB.zznj = this.zzpB.zzmK | this.zzpB.zznj;
        // zzoc is reused as zzmu AND zzmS; zzmR keeps its bits outside zzlQ and is XORed into zznq
        // further down.
        this.zzpB.zzoc = this.zzpB.zzmu & this.zzpB.zzmS;
        this.zzpB.zzmR = this.zzpB.zzoc & (this.zzpB.zzlQ ^ -1);
        // zzoh is zzmS AND NOT zzmC, folded into zzoL by XOR; zzoh is then reused for zzlQ AND
        // zzoL ORed with zzmm, and that value waits until it is combined with zzoM.
        this.zzpB.zzoh = this.zzpB.zzmS & (this.zzpB.zzmC ^ -1);
        this.zzpB.zzoL = this.zzpB.zzoh ^ this.zzpB.zzoL;
        this.zzpB.zzoh = this.zzpB.zzlQ & this.zzpB.zzoL;
        this.zzpB.zzoh = this.zzpB.zzmm | this.zzpB.zzoh;
        // zzov is the OR of zzmS and zzmC; it is XORed into zznb and zznI here and read again when
        // zzoh is rebuilt, before zznb is reassigned on a later line.
        this.zzpB.zzov = this.zzpB.zzmS | this.zzpB.zzmC;
        this.zzpB.zznb = this.zzpB.zzov ^ this.zzpB.zznb;
        // zznh (the zzlQ-masked value from above) is XORed with the updated zznb and then into
        // zznL, completing zznL before zznq reads it.
        this.zzpB.zznh = this.zzpB.zznb ^ this.zzpB.zznh;
        this.zzpB.zznL = this.zzpB.zznh ^ this.zzpB.zznL;
        // zznI gets zzov XORed in, then has its zzmm bits cleared; it waits for a zzoM-based value
        // before being used to build zznh ahead of the zzmx update.
        this.zzpB.zznI = this.zzpB.zzov ^ this.zzpB.zznI;
        this.zzpB.zznI = this.zzpB.zznI & (this.zzpB.zzmm ^ -1);
        // zznh is zzlQ AND NOT zzmS; this value is held unchanged until zzoB is XORed with it
        // further down.
        this.zzpB.zznh = this.zzpB.zzlQ & (this.zzpB.zzmS ^ -1);
        // zznb is reassigned to the bits where zzmS and zzmC differ; the next several chains
        // (zznq, zzoA, zzoM, zzoh, zzoB) all read this value, so the reassignment must precede
        // them.
        this.zzpB.zznb = this.zzpB.zzmS ^ this.zzpB.zzmC;
        // Seven-step zznq chain alternating AND, AND-NOT, XOR and OR with zzmu, zzoa, zzlQ, zzoc,
        // zzmm, zzmR and zzmK, combined with zznL and XORed into zznO.
        this.zzpB.zznq = this.zzpB.zzmu & this.zzpB.zznb;
        this.zzpB.zznq = this.zzpB.zzoa ^ this.zzpB.zznq;
        this.zzpB.zznq = this.zzpB.zzlQ & (this.zzpB.zznq ^ -1);
        this.zzpB.zznq = this.zzpB.zzoc ^ this.zzpB.zznq;
        this.zzpB.zznq = this.zzpB.zznq & (this.zzpB.zzmm ^ -1);
        this.zzpB.zznq = this.zzpB.zzmR ^ this.zzpB.zznq;
        this.zzpB.zznq = this.zzpB.zzmK | this.zzpB.zznq;
        this.zzpB.zznq = this.zzpB.zznL ^ this.zzpB.zznq;
        this.zzpB.zznO = this.zzpB.zznq ^ this.zzpB.zznO;
        // zzoA gets zznb and then zzlQ XORed in; the result waits until it is combined with zzoh
        // in the chain that updates zzmb.
        this.zzpB.zzoA = this.zzpB.zznb ^ this.zzpB.zzoA;
        this.zzpB.zzoA = this.zzpB.zzoA ^ this.zzpB.zzlQ;
        // zzoM is rebuilt from zznb, stripped of zzlQ bits and XORed with zznr, then folded into
        // zznP; the next lines reuse zzoM twice more, each time from scratch.
        this.zzpB.zzoM = this.zzpB.zznb ^ this.zzpB.zzoM;
        this.zzpB.zzoM = this.zzpB.zzoM & (this.zzpB.zzlQ ^ -1);
        this.zzpB.zzoM = this.zzpB.zznr ^ this.zzpB.zzoM;
        this.zzpB.zznP = this.zzpB.zzoM ^ this.zzpB.zznP;
        // zzoM becomes zznr XOR (zzlQ AND zznb) and is XORed into zznI, completing the zznI value
        // read when zznh is rebuilt.
        this.zzpB.zzoM = this.zzpB.zzlQ & this.zzpB.zznb;
        this.zzpB.zzoM = this.zzpB.zznr ^ this.zzpB.zzoM;
        this.zzpB.zznI = this.zzpB.zzoM ^ this.zzpB.zznI;
        // Chain in zzoM and zzoh: ORing in zzlQ, XOR with zzoL, and with the zzoh value kept from
        // above, clearing zzmK bits, then XOR with zznP and into zzlN.
        this.zzpB.zzoM = this.zzpB.zzmu & this.zzpB.zznb;
        this.zzpB.zzoM = this.zzpB.zzop ^ this.zzpB.zzoM;
        this.zzpB.zzoM = this.zzpB.zzoM | this.zzpB.zzlQ;
        this.zzpB.zzoM = this.zzpB.zzoL ^ this.zzpB.zzoM;
        this.zzpB.zzoh = this.zzpB.zzoM ^ this.zzpB.zzoh;
        this.zzpB.zzoh = this.zzpB.zzoh & (this.zzpB.zzmK ^ -1);
        this.zzpB.zzoh = this.zzpB.zznP ^ this.zzpB.zzoh;
        this.zzpB.zzlN = this.zzpB.zzoh ^ this.zzpB.zzlN;
        // zzoh is rebuilt once more from zzmu, zznb, zzov, zzlQ, zznJ and zzmm, then XORed with
        // zzoA and zznj before the result is folded into zzmb.
        this.zzpB.zzoh = this.zzpB.zzmu & (this.zzpB.zznb ^ -1);
        this.zzpB.zzoh = this.zzpB.zzov ^ this.zzpB.zzoh;
        this.zzpB.zzoh = this.zzpB.zzoh | this.zzpB.zzlQ;
        this.zzpB.zzoh = this.zzpB.zznJ ^ this.zzpB.zzoh;
        this.zzpB.zzoh = this.zzpB.zzoh & (this.zzpB.zzmm ^ -1);
        this.zzpB.zzoh = this.zzpB.zzoA ^ this.zzpB.zzoh;
        this.zzpB.zznj = this.zzpB.zzoh ^ this.zzpB.zznj;
        this.zzpB.zzmb = this.zzpB.zznj ^ this.zzpB.zzmb;
        // zzoB gets zznb XORed in, then zznh from the earlier AND-NOT; the OR with zzmm, XOR with
        // zzoE, OR with zzmK and XOR with zznI give the value folded into zzmx.
        this.zzpB.zzoB = this.zzpB.zznb ^ this.zzpB.zzoB;
        this.zzpB.zznh = this.zzpB.zzoB ^ this.zzpB.zznh;
        this.zzpB.zznh = this.zzpB.zzmm | this.zzpB.zznh;
        this.zzpB.zznh = this.zzpB.zzoE ^ this.zzpB.zznh;
        this.zzpB.zznh = this.zzpB.zznh | this.zzpB.zzmK;
        this.zzpB.zznh = this.zzpB.zznI ^ this.zzpB.zznh;
        this.zzpB.zzmx = this.zzpB.zznh ^ this.zzpB.zzmx;
        // zznh is set to zzlT OR the new zzmx and is left alone until zzmU is XORed with it near
        // the zzmV section.
        this.zzpB.zznh = this.zzpB.zzlT | this.zzpB.zzmx;
        // zzmU keeps its entry bits and gains zzon, is XORed with zzmf and folded into zzmJ; the
        // new zzmJ serves as the mask for the next several updates until it is reassigned near the
        // zzlO update.
        this.zzpB.zzmU = this.zzpB.zzon | this.zzpB.zzmU;
        this.zzpB.zzmU = this.zzpB.zzmf ^ this.zzpB.zzmU;
        this.zzpB.zzmJ = this.zzpB.zzmU ^ this.zzpB.zzmJ;
        // zznf keeps only bits also in zzmJ, so any bit clear in zzmJ is clear in zznf before zzog
        // is XORed in.
        this.zzpB.zznf = this.zzpB.zznf & this.zzpB.zzmJ;
        this.zzpB.zznf = this.zzpB.zzog ^ this.zzpB.zznf;
        // Repeated pattern for zzoH, zzoo and zznC: the field keeps only the zzmJ bits it did not
        // already have, then a partner field is XORed in. Example: zzmJ = 0b1100, zzoH = 0b1010
        // gives 0b1100 & 0b0101 = 0b0100.
        this.zzpB.zzoH = this.zzpB.zzmJ & (this.zzpB.zzoH ^ -1);
        this.zzpB.zzoH = this.zzpB.zzof ^ this.zzpB.zzoH;
        this.zzpB.zzoH = this.zzpB.zzoH & (this.zzpB.zznv ^ -1);
        this.zzpB.zzoo = this.zzpB.zzmJ & (this.zzpB.zzoo ^ -1);
        this.zzpB.zzoo = this.zzpB.zzoK ^ this.zzpB.zzoo;
        this.zzpB.zznC = this.zzpB.zzmJ & (this.zzpB.zznC ^ -1);
        this.zzpB.zznC = this.zzpB.zznX ^ this.zzpB.zznC;
        // zznC is ORed with zznv, XORed with zznf and folded into zzmy; the new zzmy is the main
        // mask for the block below, and it is updated again much later from zznE.
        this.zzpB.zznC = this.zzpB.zznv | this.zzpB.zznC;
        this.zzpB.zznC = this.zzpB.zznf ^ this.zzpB.zznC;
        this.zzpB.zzmy = this.zzpB.zznC ^ this.zzpB.zzmy;
        // zznC is reused: zzmy OR zznM, XOR zzoO, then only the zzlU bits outside that value
        // remain; it is XORed with zzoP further down.
        this.zzpB.zznC = this.zzpB.zzmy | this.zzpB.zznM;
        this.zzpB.zznC = this.zzpB.zzoO ^ this.zzpB.zznC;
        this.zzpB.zznC = this.zzpB.zzlU & (this.zzpB.zznC ^ -1);
        // zzoy gets zzmy XORed in; zzoy was built from zznx and zzmO above and is read again when
        // zzoy is reassigned from zzos and zzlP.
        this.zzpB.zzoy = this.zzpB.zzoy ^ this.zzpB.zzmy;
        // zzoO keeps zzmy bits outside zzoD and is XORed with zzox; the next two lines reduce it
        // to zzoO AND NOT zzlU, since zzoO XOR (zzoO AND zzlU) removes the zzlU bits.
        this.zzpB.zzoO = this.zzpB.zzmy & (this.zzpB.zzoD ^ -1);
        this.zzpB.zzoO = this.zzpB.zzox ^ this.zzpB.zzoO;
        this.zzpB.zznf = this.zzpB.zzoO & this.zzpB.zzlU;
        this.zzpB.zznf = this.zzpB.zzoO ^ this.zzpB.zznf;
        // zznf ends as the zzmW bits outside that value and waits until zznx is XORed with it in
        // the step that updates zzmj.
        this.zzpB.zznf = this.zzpB.zzmW & (this.zzpB.zznf ^ -1);
        // zznV: OR with zzmy, XOR with zznm, keep zzlU bits; then zzoQ and zzob are rebuilt from
        // zzmy, zzny and zzoD, and zzob is XORed into zzoQ.
        this.zzpB.zznV = this.zzpB.zzmy | this.zzpB.zznV;
        this.zzpB.zznV = this.zzpB.zznm ^ this.zzpB.zznV;
        this.zzpB.zznV = this.zzpB.zzlU & this.zzpB.zznV;
        this.zzpB.zzoQ = this.zzpB.zzoQ & (this.zzpB.zzmy ^ -1);
        this.zzpB.zzoQ = this.zzpB.zzny ^ this.zzpB.zzoQ;
        this.zzpB.zzoQ = this.zzpB.zzlU & (this.zzpB.zzoQ ^ -1);
        this.zzpB.zzob = this.zzpB.zzmy & (this.zzpB.zzob ^ -1);
        this.zzpB.zzob = this.zzpB.zzoD ^ this.zzpB.zzob;
        this.zzpB.zzoQ = this.zzpB.zzob ^ this.zzpB.zzoQ;
        // zzoP keeps its entry bits outside zzmy, XORs with zzmO and into zznC, and zznC is masked
        // by zzmW before the zzox chain joins it.
        this.zzpB.zzoP = this.zzpB.zzoP & (this.zzpB.zzmy ^ -1);
        this.zzpB.zzoP = this.zzpB.zzmO ^ this.zzpB.zzoP;
        this.zzpB.zznC = this.zzpB.zzoP ^ this.zzpB.zznC;
        this.zzpB.zznC = this.zzpB.zzmW & this.zzpB.zznC;
        // zzox loses its zzmy bits, is XORed with zzow, masked out of zzlU and XORed with zzoy;
        // zznC then takes it and the sum is folded into zzlP.
        this.zzpB.zzox = this.zzpB.zzox & (this.zzpB.zzmy ^ -1);
        this.zzpB.zzox = this.zzpB.zzow ^ this.zzpB.zzox;
        this.zzpB.zzox = this.zzpB.zzlU & (this.zzpB.zzox ^ -1);
        this.zzpB.zzox = this.zzpB.zzoy ^ this.zzpB.zzox;
        this.zzpB.zznC = this.zzpB.zzox ^ this.zzpB.zznC;
        this.zzpB.zzlP = this.zzpB.zznC ^ this.zzpB.zzlP;
        // zznC, zzox and zzoP all start as zzos OR the new zzlP; each is refined separately later
        // (zznC and zzox by XOR with zzml-based values, zzoP by masking with zzoG).
        this.zzpB.zznC = this.zzpB.zzos | this.zzpB.zzlP;
        this.zzpB.zzox = this.zzpB.zzos | this.zzpB.zzlP;
        this.zzpB.zzoy = this.zzpB.zzos & (this.zzpB.zzlP ^ -1);
        this.zzpB.zzoP = this.zzpB.zzos | this.zzpB.zzlP;
        // zzob becomes zzos XOR (zzlP OR zzos), which equals zzlP AND NOT zzos. Example: zzlP =
        // 0b0110, zzos = 0b0011 gives 0b0111 ^ 0b0011 = 0b0100.
        this.zzpB.zzob = this.zzpB.zzlP | this.zzpB.zzos;
        this.zzpB.zzob = this.zzpB.zzos ^ this.zzpB.zzob;
        // zznM and zznc are each ORed with zzmy and XORed with zzoG and zzoD respectively; zznc
        // then joins zznV.
        this.zzpB.zznM = this.zzpB.zzmy | this.zzpB.zznM;
        this.zzpB.zznM = this.zzpB.zzoG ^ this.zzpB.zznM;
        this.zzpB.zznc = this.zzpB.zzmy | this.zzpB.zznc;
        this.zzpB.zznc = this.zzpB.zzoD ^ this.zzpB.zznc;
        this.zzpB.zznV = this.zzpB.zznc ^ this.zzpB.zznV;
        // zznc is reused as zzmi AND NOT zzmy and holds until the zzny-based value is XORed into
        // it below.
        this.zzpB.zznc = this.zzpB.zzmi & (this.zzpB.zzmy ^ -1);
        this.zzpB.zzoD = this.zzpB.zzoD & (this.zzpB.zzmy ^ -1);
        this.zzpB.zzoD = this.zzpB.zzoV ^ this.zzpB.zzoD;
        // zzoV is zzmy OR zzlS; zzoG and zzny both take its zzmi bits, then zzoV keeps only bits
        // outside zzlS and zzoG is rebuilt from it and masked out of zzmq.
        this.zzpB.zzoV = this.zzpB.zzmy | this.zzpB.zzlS;
        this.zzpB.zzoG = this.zzpB.zzmi & this.zzpB.zzoV;
        this.zzpB.zzny = this.zzpB.zzmi & this.zzpB.zzoV;
        this.zzpB.zzoV = this.zzpB.zzoV & (this.zzpB.zzlS ^ -1);
        this.zzpB.zzoG = this.zzpB.zzoV ^ this.zzpB.zzoG;
        this.zzpB.zzoG = this.zzpB.zzmq & (this.zzpB.zzoG ^ -1);
        // zzoV, zzoO and zznX are rebuilt from zzmi, zzmy and zzlS; zzny is XORed with zznX and
        // into zznK, and zznK then keeps only zznt bits.
        this.zzpB.zzoV = this.zzpB.zzmi & (this.zzpB.zzmy ^ -1);
        this.zzpB.zzoO = this.zzpB.zzmi & this.zzpB.zzmy;
        this.zzpB.zznX = this.zzpB.zzlS & (this.zzpB.zzmy ^ -1);
        this.zzpB.zzny = this.zzpB.zznX ^ this.zzpB.zzny;
        this.zzpB.zznK = this.zzpB.zzny ^ this.zzpB.zznK;
        this.zzpB.zznK = this.zzpB.zznt & this.zzpB.zznK;
        // zznX becomes zzlS XOR (zzmi AND zzlS AND NOT zzmy), and zzny is reused as zzmy AND zzlS
        // for the zzoO and zzoK chains.
        this.zzpB.zznX = this.zzpB.zzmi & this.zzpB.zznX;
        this.zzpB.zznX = this.zzpB.zzlS ^ this.zzpB.zznX;
        this.zzpB.zzny = this.zzpB.zzmy & this.zzpB.zzlS;
        this.zzpB.zzoO = this.zzpB.zzny ^ this.zzpB.zzoO;
        this.zzpB.zzoO = this.zzpB.zzmq & (this.zzpB.zzoO ^ -1);
        this.zzpB.zzoO = this.zzpB.zznX ^ this.zzpB.zzoO;
        this.zzpB.zzoK = this.zzpB.zzmi & this.zzpB.zzny;
        this.zzpB.zzoK = this.zzpB.zzmq & (this.zzpB.zzoK ^ -1);
        this.zzpB.zzoK = this.zzpB.zzod ^ this.zzpB.zzoK;
        this.zzpB.zznK = this.zzpB.zzoK ^ this.zzpB.zznK;
        // zzoK reads zznK before zznK is masked by zzoe on the next line; swapping these two lines
        // would give zzoK a different value.
        this.zzpB.zzoK = this.zzpB.zznK | this.zzpB.zzoe;
        this.zzpB.zznK = this.zzpB.zzoe & this.zzpB.zznK;
        // zzod and zzof start from the same zzmi AND NOT zzny; zzod is then masked out of zzmq,
        // while zzof is XORed with zzmy and feeds zznF.
        this.zzpB.zzod = this.zzpB.zzmi & (this.zzpB.zzny ^ -1);
        this.zzpB.zzod = this.zzpB.zzmq & (this.zzpB.zzod ^ -1);
        this.zzpB.zzof = this.zzpB.zzmi & (this.zzpB.zzny ^ -1);
        this.zzpB.zzof = this.zzpB.zzmy ^ this.zzpB.zzof;
        this.zzpB.zznF = this.zzpB.zzof ^ this.zzpB.zznF;
        this.zzpB.zznF = this.zzpB.zznt & (this.zzpB.zznF ^ -1);
        // zzoV gets zzny XORed in, then gives zzof and a new zzoV through zzmq and zznt masks;
        // zzny is narrowed to zzlS bits and XORed into zznc.
        this.zzpB.zzoV = this.zzpB.zzny ^ this.zzpB.zzoV;
        this.zzpB.zzof = this.zzpB.zzmq & this.zzpB.zzoV;
        this.zzpB.zzof = this.zzpB.zznX ^ this.zzpB.zzof;
        this.zzpB.zzof = this.zzpB.zznt & (this.zzpB.zzof ^ -1);
        this.zzpB.zzoV = this.zzpB.zzmq & this.zzpB.zzoV;
        this.zzpB.zzny = this.zzpB.zzlS & (this.zzpB.zzny ^ -1);
        this.zzpB.zznc = this.zzpB.zzny ^ this.zzpB.zznc;
        this.zzpB.zzoV = this.zzpB.zznc ^ this.zzpB.zzoV;
        this.zzpB.zzoV = this.zzpB.zznt & (this.zzpB.zzoV ^ -1);
        this.zzpB.zzoV = this.zzpB.zzoO ^ this.zzpB.zzoV;
        // zzny becomes zzmy XOR (zzmi AND NOT zzny) and is folded into zzoG, which then absorbs
        // zznF, zzoV and zzmJ.
        this.zzpB.zzny = this.zzpB.zzmi & (this.zzpB.zzny ^ -1);
        this.zzpB.zzny = this.zzpB.zzmy ^ this.zzpB.zzny;
        this.zzpB.zzoG = this.zzpB.zzny ^ this.zzpB.zzoG;
        this.zzpB.zznF = this.zzpB.zzoG ^ this.zzpB.zznF;
        this.zzpB.zzoG = this.zzpB.zznF | this.zzpB.zzoe;
        this.zzpB.zzoG = this.zzpB.zzoV ^ this.zzpB.zzoG;
        this.zzpB.zzoG = this.zzpB.zzoG ^ this.zzpB.zzmJ;
        // zzoP keeps the zzoG bits outside the OR saved above; zznF is then masked by zzoe, XORed
        // with zzoV and folded into zzmv.
        this.zzpB.zzoP = this.zzpB.zzoG & (this.zzpB.zzoP ^ -1);
        this.zzpB.zznF = this.zzpB.zzoe & this.zzpB.zznF;
        this.zzpB.zznF = this.zzpB.zzoV ^ this.zzpB.zznF;
        this.zzpB.zzmv = this.zzpB.zznF ^ this.zzpB.zzmv;
        // zznF is set to zzob AND NOT the new zzmv and stays unchanged until zzmJ's new value is
        // XORed into it in the zzmn section.
        this.zzpB.zznF = this.zzpB.zzob & (this.zzpB.zzmv ^ -1);
        // zzod and zzof collect the zzny-based chain, which reaches zzmN through zznK and zzmX
        // through zzoK; zzmX and zzlN then act as a pair of masks.
        this.zzpB.zzod = this.zzpB.zzny ^ this.zzpB.zzod;
        this.zzpB.zzof = this.zzpB.zzod ^ this.zzpB.zzof;
        this.zzpB.zznK = this.zzpB.zzof ^ this.zzpB.zznK;
        this.zzpB.zzmN = this.zzpB.zznK ^ this.zzpB.zzmN;
        this.zzpB.zzoK = this.zzpB.zzof ^ this.zzpB.zzoK;
        this.zzpB.zzmX = this.zzpB.zzoK ^ this.zzpB.zzmX;
        // zzoK becomes zzlN XOR (zzmX AND NOT zzlN), which equals zzlN OR zzmX. Example: zzmX =
        // 0b1010, zzlN = 0b1100 gives 0b0010, then 0b1100 ^ 0b0010 = 0b1110.
        this.zzpB.zzoK = this.zzpB.zzmX & (this.zzpB.zzlN ^ -1);
        this.zzpB.zzoK = this.zzpB.zzlN ^ this.zzpB.zzoK;
        this.zzpB.zzof = this.zzpB.zzmX & this.zzpB.zzlN;
        // zznx is finally ORed with the new zzmy, XORed with zzom, masked by zzlU, XORed with zzoD
        // and zznf, and the result is folded into zzmj.
        this.zzpB.zznx = this.zzpB.zzmy | this.zzpB.zznx;
        this.zzpB.zznx = this.zzpB.zzom ^ this.zzpB.zznx;
        this.zzpB.zznx = this.zzpB.zzlU & (this.zzpB.zznx ^ -1);
        this.zzpB.zznx = this.zzpB.zzoD ^ this.zzpB.zznx;
        this.zzpB.zznf = this.zzpB.zznx ^ this.zzpB.zznf;
        this.zzpB.zzmj = this.zzpB.zznf ^ this.zzpB.zzmj;
        // zznH keeps its entry bits plus zzmy, then through zznm, zzlU, zznN, zzmW and zznV
        // becomes the value folded into zzlR.
        this.zzpB.zznH = this.zzpB.zzmy | this.zzpB.zznH;
        this.zzpB.zznH = this.zzpB.zznm ^ this.zzpB.zznH;
        this.zzpB.zznH = this.zzpB.zzlU & (this.zzpB.zznH ^ -1);
        this.zzpB.zznH = this.zzpB.zznN ^ this.zzpB.zznH;
        this.zzpB.zznH = this.zzpB.zzmW & (this.zzpB.zznH ^ -1);
        this.zzpB.zznH = this.zzpB.zznV ^ this.zzpB.zznH;
        this.zzpB.zzlR = this.zzpB.zznH ^ this.zzpB.zzlR;
        // These lines list the four bit combinations of zzlR and zzmh (both, only zzmh, only zzlR,
        // either); zznK ends as zzlR AND NOT zzmh, since zzom is their OR.
        this.zzpB.zznH = this.zzpB.zzlR & this.zzpB.zzmh;
        this.zzpB.zznV = this.zzpB.zzmh & (this.zzpB.zznH ^ -1);
        this.zzpB.zznN = this.zzpB.zzlR & (this.zzpB.zzmh ^ -1);
        this.zzpB.zznm = this.zzpB.zznN & (this.zzpB.zzmx ^ -1);
        this.zzpB.zznf = this.zzpB.zzmh & (this.zzpB.zzlR ^ -1);
        this.zzpB.zznx = this.zzpB.zzmx & this.zzpB.zznf;
        this.zzpB.zzoD = this.zzpB.zzlR ^ this.zzpB.zzmh;
        this.zzpB.zzom = this.zzpB.zzmh | this.zzpB.zzlR;
        this.zzpB.zznK = this.zzpB.zzom & (this.zzpB.zzmh ^ -1);
        // zzow is ORed with zzmy, XORed with zznW, masked by zzlU and zzmW, XORed with zznM and
        // zzoQ, and folded into zzmd.
        this.zzpB.zzow = this.zzpB.zzmy | this.zzpB.zzow;
        this.zzpB.zzow = this.zzpB.zznW ^ this.zzpB.zzow;
        this.zzpB.zzow = this.zzpB.zzow & this.zzpB.zzlU;
        this.zzpB.zzow = this.zzpB.zznM ^ this.zzpB.zzow;
        this.zzpB.zzow = this.zzpB.zzow & this.zzpB.zzmW;
        this.zzpB.zzow = this.zzpB.zzoQ ^ this.zzpB.zzow;
        this.zzpB.zzmd = this.zzpB.zzow ^ this.zzpB.zzmd;
        // zznQ, zznU and zzoH follow the zzmJ pattern shown above; zzoH collects zznU and is
        // folded into zzmc, which with zzmA, zzmW and zzms drives the next block.
        this.zzpB.zznQ = this.zzpB.zzmJ & (this.zzpB.zznQ ^ -1);
        this.zzpB.zznQ = this.zzpB.zzma ^ this.zzpB.zznQ;
        this.zzpB.zznQ = this.zzpB.zznv | this.zzpB.zznQ;
        this.zzpB.zznU = this.zzpB.zzmJ & this.zzpB.zznU;
        this.zzpB.zznU = this.zzpB.zznT ^ this.zzpB.zznU;
        this.zzpB.zzoH = this.zzpB.zznU ^ this.zzpB.zzoH;
        this.zzpB.zzmc = this.zzpB.zzoH ^ this.zzpB.zzmc;
        // zzoH is reset to zzmc XOR zzmA, masked by zzms, XORed with zzoI and folded into zzng;
        // zznU is then reused as zzmc AND NOT zzmW.
        this.zzpB.zzoH = this.zzpB.zzmc ^ this.zzpB.zzmA;
        this.zzpB.zznU = this.zzpB.zzoH & this.zzpB.zzms;
        this.zzpB.zznU = this.zzpB.zzoI ^ this.zzpB.zznU;
        this.zzpB.zzng = this.zzpB.zznU ^ this.zzpB.zzng;
        this.zzpB.zznU = this.zzpB.zzmc & (this.zzpB.zzmW ^ -1);
        // zzoI, zznT and zzma are all built from that zznU, each combined with zzmA and zzms,
        // before zznU itself is ORed with zzmA.
        this.zzpB.zzoI = this.zzpB.zzmW | this.zzpB.zznU;
        this.zzpB.zzoI = this.zzpB.zzoI & (this.zzpB.zzmA ^ -1);
        this.zzpB.zznT = this.zzpB.zznU & (this.zzpB.zzmA ^ -1);
        this.zzpB.zznT = this.zzpB.zznU ^ this.zzpB.zznT;
        this.zzpB.zznT = this.zzpB.zznT & this.zzpB.zzms;
        this.zzpB.zzma = this.zzpB.zznU ^ this.zzpB.zzmA;
        this.zzpB.zzma = this.zzpB.zzms & this.zzpB.zzma;
        this.zzpB.zznU = this.zzpB.zzmA | this.zzpB.zznU;
        // zzow is zzmc XOR zzmW; it is folded into zzot here and read again when zzoQ and zzoH are
        // rebuilt below.
        this.zzpB.zzow = this.zzpB.zzmc ^ this.zzpB.zzmW;
        this.zzpB.zzot = this.zzpB.zzow ^ this.zzpB.zzot;
        // zzoQ is zzmc AND NOT zzmA, folded into zznd with zzmk bits cleared; it is then set to
        // the same AND-NOT again and combined with zzow, zzms, zzoI and zzmk.
        this.zzpB.zzoQ = this.zzpB.zzmc & (this.zzpB.zzmA ^ -1);
        this.zzpB.zznd = this.zzpB.zzoQ ^ this.zzpB.zznd;
        this.zzpB.zznd = this.zzpB.zznd & (this.zzpB.zzmk ^ -1);
        this.zzpB.zzoQ = this.zzpB.zzmc & (this.zzpB.zzmA ^ -1);
        this.zzpB.zzoQ = this.zzpB.zzow ^ this.zzpB.zzoQ;
        this.zzpB.zzoQ = this.zzpB.zzoQ & this.zzpB.zzms;
        this.zzpB.zzoQ = this.zzpB.zzoI ^ this.zzpB.zzoQ;
        this.zzpB.zzoQ = this.zzpB.zzmk | this.zzpB.zzoQ;
        // zzoI starts as zzmc OR zzmW; zznM keeps the zzms bits outside it and flows into zzno,
        // then zzoI is widened by zzmA and XORed with zzmc.
        this.zzpB.zzoI = this.zzpB.zzmc | this.zzpB.zzmW;
        this.zzpB.zznM = this.zzpB.zzms & (this.zzpB.zzoI ^ -1);
        this.zzpB.zznM = this.zzpB.zzoH ^ this.zzpB.zznM;
        this.zzpB.zzno = this.zzpB.zznM ^ this.zzpB.zzno;
        this.zzpB.zzoI = this.zzpB.zzmA | this.zzpB.zzoI;
        this.zzpB.zzoI = this.zzpB.zzmc ^ this.zzpB.zzoI;
        // zznM is zzmW AND NOT zzmc; zzoH is rebuilt from it and zzow and folded into zzoR, and
        // zznM is folded into zznl.
        this.zzpB.zznM = this.zzpB.zzmW & (this.zzpB.zzmc ^ -1);
        this.zzpB.zzoH = this.zzpB.zzmW & (this.zzpB.zznM ^ -1);
        this.zzpB.zzoH = this.zzpB.zzmA | this.zzpB.zzoH;
        this.zzpB.zzoH = this.zzpB.zznM ^ this.zzpB.zzoH;
        this.zzpB.zzoH = this.zzpB.zzms & this.zzpB.zzoH;
        this.zzpB.zzoH = this.zzpB.zzow ^ this.zzpB.zzoH;
        this.zzpB.zzoR = this.zzpB.zzoH ^ this.zzpB.zzoR;
        // zznl loses its zzmk bits, XORs with zznT, is masked out of zzlU and XORs with zzno
        // before being folded into zzmt.
        this.zzpB.zznl = this.zzpB.zznM ^ this.zzpB.zznl;
        this.zzpB.zznl = this.zzpB.zznl & (this.zzpB.zzmk ^ -1);
        this.zzpB.zznl = this.zzpB.zznT ^ this.zzpB.zznl;
        this.zzpB.zznl = this.zzpB.zzlU & (this.zzpB.zznl ^ -1);
        this.zzpB.zznl = this.zzpB.zzno ^ this.zzpB.zznl;
        this.zzpB.zzmt = this.zzpB.zznl ^ this.zzpB.zzmt;
        // zznl, zzno, zznT, zzoH, zzow, zznW, zzod, zzny, zzoV and zzoO are all simple
        // combinations of the new zzmt, zzmd and zzlN; they are read in the zzml section further
        // down.
        this.zzpB.zznl = this.zzpB.zzmt & (this.zzpB.zzmd ^ -1);
        this.zzpB.zzno = this.zzpB.zzmt & (this.zzpB.zznl ^ -1);
        this.zzpB.zznT = this.zzpB.zzlN | this.zzpB.zzmt;
        this.zzpB.zzoH = this.zzpB.zzmt & this.zzpB.zzmd;
        this.zzpB.zzow = this.zzpB.zzoH & this.zzpB.zzlN;
        this.zzpB.zznW = this.zzpB.zzmd | this.zzpB.zzmt;
        this.zzpB.zzod = this.zzpB.zzmd & (this.zzpB.zzmt ^ -1);
        this.zzpB.zzny = this.zzpB.zzod | this.zzpB.zzmt;
        this.zzpB.zzoV = this.zzpB.zzmd ^ this.zzpB.zzmt;
        this.zzpB.zzoO = this.zzpB.zzlN | this.zzpB.zzoV;
        // zznM is ORed with zzmA and XORed with zzma, then through zzoz, zzlU and zzoR forms the
        // value folded into zzmL.
        this.zzpB.zznM = this.zzpB.zzmA | this.zzpB.zznM;
        this.zzpB.zzma = this.zzpB.zznM ^ this.zzpB.zzma;
        this.zzpB.zzoz = this.zzpB.zzma ^ this.zzpB.zzoz;
        this.zzpB.zzoz = this.zzpB.zzlU & this.zzpB.zzoz;
        this.zzpB.zzoz = this.zzpB.zzoR ^ this.zzpB.zzoz;
        this.zzpB.zzmL = this.zzpB.zzoz ^ this.zzpB.zzmL;
        // zzoz is zzmc AND zzmW; through zznU, zzms, zzol, zznD and zzlU it forms the value folded
        // into zzmp.
        this.zzpB.zzoz = this.zzpB.zzmc & this.zzpB.zzmW;
        this.zzpB.zznU = this.zzpB.zzoz ^ this.zzpB.zznU;
        this.zzpB.zznU = this.zzpB.zzms | this.zzpB.zznU;
        this.zzpB.zznU = this.zzpB.zzol ^ this.zzpB.zznU;
        this.zzpB.zznD = this.zzpB.zznU ^ this.zzpB.zznD;
        this.zzpB.zznD = this.zzpB.zznD & this.zzpB.zzlU;
        this.zzpB.zznD = this.zzpB.zzng ^ this.zzpB.zznD;
        this.zzpB.zzmp = this.zzpB.zznD ^ this.zzpB.zzmp;
        // zznD, zzng, zznU, zzol, zzoR and zzma are derived from zzmp, zzlT and zzmx; zzol and
        // zzoR start equal and are refined differently after zzmF is updated.
        this.zzpB.zznD = this.zzpB.zzmp | this.zzpB.zzlT;
        this.zzpB.zznD = this.zzpB.zzmx & (this.zzpB.zznD ^ -1);
        this.zzpB.zzng = this.zzpB.zzmp | this.zzpB.zzmx;
        this.zzpB.zznU = this.zzpB.zzmp | this.zzpB.zzlT;
        this.zzpB.zzol = this.zzpB.zzlT & (this.zzpB.zzmp ^ -1);
        this.zzpB.zzoR = this.zzpB.zzol & (this.zzpB.zzmx ^ -1);
        this.zzpB.zzol = this.zzpB.zzol & (this.zzpB.zzmx ^ -1);
        this.zzpB.zzma = this.zzpB.zzlT & (this.zzpB.zzmp ^ -1);
        // zzoz loses its zzmA bits, then feeds zznM and zznd, and through zzoI and zzoQ forms the
        // value folded into zzmP.
        this.zzpB.zzoz = this.zzpB.zzoz & (this.zzpB.zzmA ^ -1);
        this.zzpB.zznM = this.zzpB.zzoz & this.zzpB.zzms;
        this.zzpB.zznM = this.zzpB.zzot ^ this.zzpB.zznM;
        this.zzpB.zznd = this.zzpB.zznM ^ this.zzpB.zznd;
        this.zzpB.zznd = this.zzpB.zzlU & (this.zzpB.zznd ^ -1);
        this.zzpB.zzoz = this.zzpB.zzms & (this.zzpB.zzoz ^ -1);
        this.zzpB.zzoz = this.zzpB.zzoI ^ this.zzpB.zzoz;
        this.zzpB.zzoQ = this.zzpB.zzoz ^ this.zzpB.zzoQ;
        this.zzpB.zznd = this.zzpB.zzoQ ^ this.zzpB.zznd;
        this.zzpB.zzmP = this.zzpB.zznd ^ this.zzpB.zzmP;
        this.zzpB.zznd = this.zzpB.zzmP & (this.zzpB.zzlN ^ -1);
        // zznY follows the zzmJ pattern, absorbs zznE and zznQ and is folded into zzmg, which
        // drives the next block together with zzlY, zzmS and zzmo.
        this.zzpB.zznY = this.zzpB.zzmJ & (this.zzpB.zznY ^ -1);
        this.zzpB.zznY = this.zzpB.zznE ^ this.zzpB.zznY;
        this.zzpB.zznQ = this.zzpB.zznY ^ this.zzpB.zznQ;
        this.zzpB.zzmg = this.zzpB.zznQ ^ this.zzpB.zzmg;
        // Most values from here to the zzmD update are zzmg-masked forms of zzlQ, zzor, zznA,
        // zznB, zznZ, zzmw and zzoi, each then combined with zzlY, zzmS or zzmo.
        this.zzpB.zznQ = this.zzpB.zzlQ & (this.zzpB.zzmg ^ -1);
        this.zzpB.zznQ = this.zzpB.zzor ^ this.zzpB.zznQ;
        this.zzpB.zznQ = this.zzpB.zznQ & (this.zzpB.zzlY ^ -1);
        this.zzpB.zzoT = this.zzpB.zzmg | this.zzpB.zzoT;
        this.zzpB.zzoT = this.zzpB.zznA ^ this.zzpB.zzoT;
        this.zzpB.zzoT = this.zzpB.zzoT ^ this.zzpB.zzlY;
        this.zzpB.zznY = this.zzpB.zznB & (this.zzpB.zzmg ^ -1);
        this.zzpB.zznY = this.zzpB.zznZ ^ this.zzpB.zznY;
        this.zzpB.zznE = this.zzpB.zzmg | this.zzpB.zznA;
        this.zzpB.zznE = this.zzpB.zzlQ ^ this.zzpB.zznE;
        this.zzpB.zznR = this.zzpB.zznE ^ this.zzpB.zznR;
        this.zzpB.zznE = this.zzpB.zzmw & (this.zzpB.zzmg ^ -1);
        this.zzpB.zznE = this.zzpB.zznB ^ this.zzpB.zznE;
        this.zzpB.zznE = this.zzpB.zznE & this.zzpB.zzlY;
        this.zzpB.zzoQ = this.zzpB.zzmg | this.zzpB.zzmw;
        this.zzpB.zzoQ = this.zzpB.zznA ^ this.zzpB.zzoQ;
        this.zzpB.zzoQ = this.zzpB.zzlY | this.zzpB.zzoQ;
        this.zzpB.zzoz = this.zzpB.zzmg | this.zzpB.zzmw;
        this.zzpB.zzoI = this.zzpB.zznZ ^ this.zzpB.zzmg;
        this.zzpB.zzoI = this.zzpB.zzlY & (this.zzpB.zzoI ^ -1);
        this.zzpB.zzoI = this.zzpB.zzoz ^ this.zzpB.zzoI;
        this.zzpB.zzoI = this.zzpB.zzmS | this.zzpB.zzoI;
        this.zzpB.zzoz = this.zzpB.zzlQ & (this.zzpB.zzmg ^ -1);
        this.zzpB.zzoz = this.zzpB.zzlY | this.zzpB.zzoz;
        // zznM becomes zzor XOR (zzor AND NOT zzmg), which equals zzor AND zzmg, and feeds zzoj,
        // zznQ, zznE and zzoS before zznM is reused.
        this.zzpB.zznM = this.zzpB.zzor & (this.zzpB.zzmg ^ -1);
        this.zzpB.zznM = this.zzpB.zzor ^ this.zzpB.zznM;
        this.zzpB.zzoj = this.zzpB.zznM ^ this.zzpB.zzoj;
        this.zzpB.zzoj = this.zzpB.zzmS | this.zzpB.zzoj;
        this.zzpB.zznQ = this.zzpB.zznM ^ this.zzpB.zznQ;
        this.zzpB.zznQ = this.zzpB.zzmS | this.zzpB.zznQ;
        this.zzpB.zznE = this.zzpB.zznM ^ this.zzpB.zznE;
        this.zzpB.zznE = this.zzpB.zznE & (this.zzpB.zzmS ^ -1);
        this.zzpB.zznE = this.zzpB.zzmg ^ this.zzpB.zznE;
        this.zzpB.zznE = this.zzpB.zzmo & (this.zzpB.zznE ^ -1);
        this.zzpB.zzoS = this.zzpB.zznM ^ this.zzpB.zzoS;
        // zznM is reused as zzlY OR zzmg, XORed into zzoI, and then reassigned from zznZ and zzmw
        // on the lines just after.
        this.zzpB.zznM = this.zzpB.zzlY | this.zzpB.zzmg;
        this.zzpB.zzoI = this.zzpB.zznM ^ this.zzpB.zzoI;
        this.zzpB.zzoI = this.zzpB.zzmo & (this.zzpB.zzoI ^ -1);
        this.zzpB.zznM = this.zzpB.zznZ & (this.zzpB.zzmg ^ -1);
        this.zzpB.zznM = this.zzpB.zzmw ^ this.zzpB.zznM;
        this.zzpB.zznM = this.zzpB.zznM & this.zzpB.zzlY;
        this.zzpB.zznM = this.zzpB.zzmw ^ this.zzpB.zznM;
        this.zzpB.zznM = this.zzpB.zzmS | this.zzpB.zznM;
        // zzot is zzmg OR zznA and waits for the zzoi-based value; zzor is narrowed by zzmg and
        // XORed with zznB before joining zznk.
        this.zzpB.zzot = this.zzpB.zzmg | this.zzpB.zznA;
        this.zzpB.zzor = this.zzpB.zzor & (this.zzpB.zzmg ^ -1);
        this.zzpB.zzor = this.zzpB.zznB ^ this.zzpB.zzor;
        this.zzpB.zznk = this.zzpB.zzor ^ this.zzpB.zznk;
        this.zzpB.zznk = this.zzpB.zznk & (this.zzpB.zzmS ^ -1);
        this.zzpB.zznk = this.zzpB.zzoT ^ this.zzpB.zznk;
        this.zzpB.zzoT = this.zzpB.zzoi & (this.zzpB.zzmg ^ -1);
        this.zzpB.zzoT = this.zzpB.zzlQ ^ this.zzpB.zzoT;
        this.zzpB.zzoT = this.zzpB.zzoT & this.zzpB.zzlY;
        this.zzpB.zzoT = this.zzpB.zzot ^ this.zzpB.zzoT;
        this.zzpB.zzoj = this.zzpB.zzoT ^ this.zzpB.zzoj;
        // zznZ loses its zzmg bits and is XORed with zznA; zznA is then reused as the zzlY bits
        // outside zznZ, and the chain ends in zzmD.
        this.zzpB.zznZ = this.zzpB.zznZ & (this.zzpB.zzmg ^ -1);
        this.zzpB.zznZ = this.zzpB.zznA ^ this.zzpB.zznZ;
        this.zzpB.zznA = this.zzpB.zzlY & (this.zzpB.zznZ ^ -1);
        this.zzpB.zznA = this.zzpB.zznY ^ this.zzpB.zznA;
        this.zzpB.zznM = this.zzpB.zznA ^ this.zzpB.zznM;
        this.zzpB.zzoI = this.zzpB.zznM ^ this.zzpB.zzoI;
        this.zzpB.zzmD = this.zzpB.zzoI ^ this.zzpB.zzmD;
        // zzoz, zznQ and zznE join the value folded into zzmz, while zzoU, zzoQ, zzoS and zzoj
        // lead to the value folded into zzml.
        this.zzpB.zzoz = this.zzpB.zznZ ^ this.zzpB.zzoz;
        this.zzpB.zznQ = this.zzpB.zzoz ^ this.zzpB.zznQ;
        this.zzpB.zznE = this.zzpB.zznQ ^ this.zzpB.zznE;
        this.zzpB.zzmz = this.zzpB.zznE ^ this.zzpB.zzmz;
        this.zzpB.zzoU = this.zzpB.zzmg | this.zzpB.zzoU;
        this.zzpB.zzoU = this.zzpB.zzoi ^ this.zzpB.zzoU;
        this.zzpB.zzoQ = this.zzpB.zzoU ^ this.zzpB.zzoQ;
        this.zzpB.zzoQ = this.zzpB.zzoQ & (this.zzpB.zzmS ^ -1);
        this.zzpB.zzoQ = this.zzpB.zzoS ^ this.zzpB.zzoQ;
        this.zzpB.zzoQ = this.zzpB.zzmo & (this.zzpB.zzoQ ^ -1);
        this.zzpB.zzoQ = this.zzpB.zzoj ^ this.zzpB.zzoQ;
        this.zzpB.zzml = this.zzpB.zzoQ ^ this.zzpB.zzml;
        // zzoQ is zzlP OR the new zzml and is folded into zznC and then zzoP, which keeps only
        // zzmt bits outside the result.
        this.zzpB.zzoQ = this.zzpB.zzlP | this.zzpB.zzml;
        this.zzpB.zznC = this.zzpB.zzoQ ^ this.zzpB.zznC;
        this.zzpB.zzoP = this.zzpB.zznC ^ this.zzpB.zzoP;
        this.zzpB.zzoP = this.zzpB.zzmt & (this.zzpB.zzoP ^ -1);
        this.zzpB.zzoQ = this.zzpB.zzos | this.zzpB.zzoQ;
        this.zzpB.zzoQ = this.zzpB.zzoG | this.zzpB.zzoQ;
        // zzny becomes zzmt XOR (zzml AND zzny) and is later combined with zzoI; zzoj, zzoS, zzoi,
        // zznE, zznQ, zzoz and zznZ are further zzml-based combinations with zzos, zzlP and zzoG.
        this.zzpB.zzny = this.zzpB.zzml & this.zzpB.zzny;
        this.zzpB.zzny = this.zzpB.zzmt ^ this.zzpB.zzny;
        this.zzpB.zzoj = this.zzpB.zzos | this.zzpB.zzml;
        this.zzpB.zzoS = this.zzpB.zzml & this.zzpB.zzod;
        this.zzpB.zzoi = this.zzpB.zzlP ^ this.zzpB.zzml;
        this.zzpB.zznE = this.zzpB.zzoG | this.zzpB.zzoi;
        this.zzpB.zznQ = this.zzpB.zzoi & (this.zzpB.zzos ^ -1);
        this.zzpB.zznQ = this.zzpB.zzlP ^ this.zzpB.zznQ;
        this.zzpB.zzoz = this.zzpB.zzoi ^ this.zzpB.zzos;
        this.zzpB.zznZ = this.zzpB.zzoi & (this.zzpB.zzos ^ -1);
        this.zzpB.zzoI = this.zzpB.zzml & this.zzpB.zzmt;
        this.zzpB.zzoI = this.zzpB.zzlN | this.zzpB.zzoI;
        this.zzpB.zzoI = this.zzpB.zzny ^ this.zzpB.zzoI;
        // zzny is reused as zzlP AND NOT zzml and feeds zznM, zzoQ and zznA before being rebuilt
        // into the zzmt-masked value below.
        this.zzpB.zzny = this.zzpB.zzlP & (this.zzpB.zzml ^ -1);
        this.zzpB.zznM = this.zzpB.zzny & (this.zzpB.zzos ^ -1);
        this.zzpB.zznM = this.zzpB.zznM & (this.zzpB.zzoG ^ -1);
        this.zzpB.zzoQ = this.zzpB.zzny ^ this.zzpB.zzoQ;
        this.zzpB.zzoQ = this.zzpB.zzmt & (this.zzpB.zzoQ ^ -1);
        this.zzpB.zznA = this.zzpB.zzny | this.zzpB.zzml;
        this.zzpB.zznY = this.zzpB.zznA ^ this.zzpB.zzos;
        this.zzpB.zznM = this.zzpB.zznY ^ this.zzpB.zznM;
        this.zzpB.zzny = this.zzpB.zzny & (this.zzpB.zzoG ^ -1);
        this.zzpB.zzny = this.zzpB.zznC ^ this.zzpB.zzny;
        this.zzpB.zzny = this.zzpB.zzmt & this.zzpB.zzny;
        this.zzpB.zzny = this.zzpB.zznM ^ this.zzpB.zzny;
        // zznM is zzml AND zzlP; zznC and zznY are built from it, and zznE, zzoQ and zznC each
        // take an extra step through zzmt or zzoG.
        this.zzpB.zznM = this.zzpB.zzml & this.zzpB.zzlP;
        this.zzpB.zznC = this.zzpB.zznM & (this.zzpB.zzoG ^ -1);
        this.zzpB.zznC = this.zzpB.zznQ ^ this.zzpB.zznC;
        this.zzpB.zznC = this.zzpB.zzmt & (this.zzpB.zznC ^ -1);
        this.zzpB.zznY = this.zzpB.zznM & (this.zzpB.zzos ^ -1);
        this.zzpB.zznY = this.zzpB.zznM ^ this.zzpB.zznY;
        this.zzpB.zznE = this.zzpB.zznY ^ this.zzpB.zznE;
        this.zzpB.zznE = this.zzpB.zzmt & (this.zzpB.zznE ^ -1);
        this.zzpB.zznY = this.zzpB.zznY & (this.zzpB.zzoG ^ -1);
        this.zzpB.zznY = this.zzpB.zzoj ^ this.zzpB.zznY;
        this.zzpB.zznC = this.zzpB.zznY ^ this.zzpB.zznC;
        this.zzpB.zznM = this.zzpB.zzoG | this.zzpB.zznM;
        this.zzpB.zznM = this.zzpB.zzoz ^ this.zzpB.zznM;
        this.zzpB.zzoQ = this.zzpB.zznM ^ this.zzpB.zzoQ;
        // zznM is reused as zzoV XOR zzml, while zzoz, zznY and zzoO take zzml masks of zzod, zzoH
        // and zzos for the zzlV-based steps that come after zzlV is updated.
        this.zzpB.zznM = this.zzpB.zzoV ^ this.zzpB.zzml;
        this.zzpB.zzoz = this.zzpB.zzml & (this.zzpB.zzod ^ -1);
        this.zzpB.zzoz = this.zzpB.zzoH ^ this.zzpB.zzoz;
        this.zzpB.zznY = this.zzpB.zzml & this.zzpB.zzoH;
        this.zzpB.zzoO = this.zzpB.zznY ^ this.zzpB.zzoO;
        this.zzpB.zznY = this.zzpB.zzml & (this.zzpB.zzos ^ -1);
        // zzox (started above as zzos OR zzlP) gets zzml XORed in; zzoG then keeps its bits
        // outside zzox, giving zzoj, which is folded into zznE.
        this.zzpB.zzox = this.zzpB.zzml ^ this.zzpB.zzox;
        this.zzpB.zzoj = this.zzpB.zzoG & (this.zzpB.zzox ^ -1);
        this.zzpB.zzoj = this.zzpB.zznQ ^ this.zzpB.zzoj;
        this.zzpB.zznE = this.zzpB.zzoj ^ this.zzpB.zznE;
        this.zzpB.zzoj = this.zzpB.zzml & (this.zzpB.zzoV ^ -1);
        this.zzpB.zzoj = this.zzpB.zzoV ^ this.zzpB.zzoj;
        this.zzpB.zznW = this.zzpB.zzml & (this.zzpB.zznW ^ -1);
        this.zzpB.zznW = this.zzpB.zzod ^ this.zzpB.zznW;
        // zznQ is zzml AND NOT zzlP; zzoT, zzot, zzox and zznQ itself are rebuilt from it with
        // zzos, zzoG and zzmt, and zzot is folded into zzoP.
        this.zzpB.zznQ = this.zzpB.zzml & (this.zzpB.zzlP ^ -1);
        this.zzpB.zzoT = this.zzpB.zzml & (this.zzpB.zznQ ^ -1);
        this.zzpB.zzot = this.zzpB.zzos | this.zzpB.zzoT;
        this.zzpB.zzot = this.zzpB.zzoi ^ this.zzpB.zzot;
        this.zzpB.zzot = this.zzpB.zzot & (this.zzpB.zzoG ^ -1);
        this.zzpB.zzot = this.zzpB.zzox ^ this.zzpB.zzot;
        this.zzpB.zzoP = this.zzpB.zzot ^ this.zzpB.zzoP;
        this.zzpB.zznZ = this.zzpB.zzoT ^ this.zzpB.zznZ;
        this.zzpB.zznY = this.zzpB.zzoT ^ this.zzpB.zznY;
        this.zzpB.zzoT = this.zzpB.zznQ & (this.zzpB.zzos ^ -1);
        this.zzpB.zzoT = this.zzpB.zznQ ^ this.zzpB.zzoT;
        this.zzpB.zzot = this.zzpB.zzmt & (this.zzpB.zzoT ^ -1);
        this.zzpB.zzox = this.zzpB.zzos | this.zzpB.zznQ;
        this.zzpB.zzox = this.zzpB.zznQ ^ this.zzpB.zzox;
        this.zzpB.zzox = this.zzpB.zzoG & (this.zzpB.zzox ^ -1);
        this.zzpB.zzox = this.zzpB.zzoi ^ this.zzpB.zzox;
        this.zzpB.zzot = this.zzpB.zzox ^ this.zzpB.zzot;
        this.zzpB.zzox = this.zzpB.zzoG | this.zzpB.zznQ;
        this.zzpB.zzox = this.zzpB.zznY ^ this.zzpB.zzox;
        this.zzpB.zzox = this.zzpB.zzmt & this.zzpB.zzox;
        this.zzpB.zzox = this.zzpB.zzoT ^ this.zzpB.zzox;
        this.zzpB.zznQ = this.zzpB.zzos | this.zzpB.zznQ;
        this.zzpB.zznQ = this.zzpB.zznA ^ this.zzpB.zznQ;
        this.zzpB.zznQ = this.zzpB.zzoG | this.zzpB.zznQ;
        this.zzpB.zznQ = this.zzpB.zznZ ^ this.zzpB.zznQ;
        this.zzpB.zznQ = this.zzpB.zznQ ^ this.zzpB.zzmt;
        // zznZ, zznA, zznW, zzno, zzoS, zzoV, zznl, zzoz, zzod and zzoH are each formed from zzml,
        // zzmt and zzlN; they stay unchanged until zzlV is updated and each is masked by it.
        this.zzpB.zznZ = this.zzpB.zzml & (this.zzpB.zznl ^ -1);
        this.zzpB.zznZ = this.zzpB.zzno ^ this.zzpB.zznZ;
        this.zzpB.zznA = this.zzpB.zzlN | this.zzpB.zznZ;
        this.zzpB.zznA = this.zzpB.zznW ^ this.zzpB.zznA;
        this.zzpB.zznZ = this.zzpB.zzlN | this.zzpB.zznZ;
        this.zzpB.zznZ = this.zzpB.zznl ^ this.zzpB.zznZ;
        this.zzpB.zznW = this.zzpB.zzml & (this.zzpB.zzmt ^ -1);
        this.zzpB.zznW = this.zzpB.zzod ^ this.zzpB.zznW;
        this.zzpB.zznW = this.zzpB.zzlN | this.zzpB.zznW;
        this.zzpB.zznW = this.zzpB.zzoz ^ this.zzpB.zznW;
        this.zzpB.zzno = this.zzpB.zzml & (this.zzpB.zzno ^ -1);
        this.zzpB.zzno = this.zzpB.zzoV ^ this.zzpB.zzno;
        this.zzpB.zzno = this.zzpB.zzlN | this.zzpB.zzno;
        this.zzpB.zzno = this.zzpB.zzoS ^ this.zzpB.zzno;
        this.zzpB.zzoS = this.zzpB.zzml & (this.zzpB.zzmt ^ -1);
        this.zzpB.zzoS = this.zzpB.zzmt ^ this.zzpB.zzoS;
        this.zzpB.zzoV = this.zzpB.zzoS & (this.zzpB.zzlN ^ -1);
        this.zzpB.zzoV = this.zzpB.zzml ^ this.zzpB.zzoV;
        this.zzpB.zzoS = this.zzpB.zzlN | this.zzpB.zzoS;
        this.zzpB.zznl = this.zzpB.zzml & this.zzpB.zznl;
        this.zzpB.zznl = this.zzpB.zzmt ^ this.zzpB.zznl;
        this.zzpB.zzoS = this.zzpB.zznl ^ this.zzpB.zzoS;
        this.zzpB.zzoz = this.zzpB.zzlN | this.zzpB.zznl;
        this.zzpB.zzoz = this.zzpB.zznM ^ this.zzpB.zzoz;
        this.zzpB.zzod = this.zzpB.zzml & (this.zzpB.zzmt ^ -1);
        this.zzpB.zzod = this.zzpB.zzlN | this.zzpB.zzod;
        this.zzpB.zzod = this.zzpB.zzoj ^ this.zzpB.zzod;
        this.zzpB.zzoH = this.zzpB.zzml & this.zzpB.zzoH;
        this.zzpB.zzoH = this.zzpB.zzmd ^ this.zzpB.zzoH;
        this.zzpB.zzoH = this.zzpB.zzlN & this.zzpB.zzoH;
        this.zzpB.zzoH = this.zzpB.zznM ^ this.zzpB.zzoH;
        // zznw gets zzoU XORed in, then ORs with zzmS, XORs with zznR, masks by zzmo and XORs with
        // zznk before being folded into zzmF.
        this.zzpB.zznw = this.zzpB.zzoU ^ this.zzpB.zznw;
        this.zzpB.zznw = this.zzpB.zzmS | this.zzpB.zznw;
        this.zzpB.zznw = this.zzpB.zznR ^ this.zzpB.zznw;
        this.zzpB.zznw = this.zzpB.zznw & this.zzpB.zzmo;
        this.zzpB.zznw = this.zzpB.zznk ^ this.zzpB.zznw;
        this.zzpB.zzmF = this.zzpB.zznw ^ this.zzpB.zzmF;
        // zznw is zzmF AND NOT zzlT and zznk is zzlT AND NOT zzmF; together with zzmp and zzmx
        // they give zznR, zzoU and zznk for the zzmV step.
        this.zzpB.zznw = this.zzpB.zzmF & (this.zzpB.zzlT ^ -1);
        this.zzpB.zznk = this.zzpB.zzlT & (this.zzpB.zzmF ^ -1);
        this.zzpB.zznR = this.zzpB.zznk & (this.zzpB.zzmp ^ -1);
        this.zzpB.zznR = this.zzpB.zznk ^ this.zzpB.zznR;
        this.zzpB.zznR = this.zzpB.zznR & (this.zzpB.zzmx ^ -1);
        this.zzpB.zznk = this.zzpB.zznk & (this.zzpB.zzmp ^ -1);
        this.zzpB.zznk = this.zzpB.zznw ^ this.zzpB.zznk;
        this.zzpB.zzoU = this.zzpB.zznk & (this.zzpB.zzmx ^ -1);
        this.zzpB.zznk = this.zzpB.zznk & (this.zzpB.zzmx ^ -1);
        // zznM is zzmF XOR zzlT and zzoT is zzmF AND zzlT; the following lines combine them with
        // zzmp and zzmx into zzng, zzoi, zznU, zzor, zzma, zzoR, zznB and zznY.
        this.zzpB.zznM = this.zzpB.zzmF ^ this.zzpB.zzlT;
        this.zzpB.zzoj = this.zzpB.zznM & (this.zzpB.zzmp ^ -1);
        this.zzpB.zzoT = this.zzpB.zzmF & this.zzpB.zzlT;
        this.zzpB.zznY = this.zzpB.zzlT & (this.zzpB.zzoT ^ -1);
        this.zzpB.zzng = this.zzpB.zznY ^ this.zzpB.zzng;
        this.zzpB.zzoi = this.zzpB.zzmp | this.zzpB.zznY;
        this.zzpB.zzoi = this.zzpB.zznw ^ this.zzpB.zzoi;
        this.zzpB.zzoi = this.zzpB.zzoi ^ this.zzpB.zzmx;
        this.zzpB.zznU = this.zzpB.zznY ^ this.zzpB.zznU;
        this.zzpB.zzor = this.zzpB.zznU & (this.zzpB.zzmx ^ -1);
        this.zzpB.zznk = this.zzpB.zznU ^ this.zzpB.zznk;
        this.zzpB.zzma = this.zzpB.zzoT ^ this.zzpB.zzma;
        this.zzpB.zzoR = this.zzpB.zzma ^ this.zzpB.zzoR;
        this.zzpB.zznB = this.zzpB.zzoT & (this.zzpB.zzmp ^ -1);
        this.zzpB.zznB = this.zzpB.zznB & (this.zzpB.zzmx ^ -1);
        this.zzpB.zznB = this.zzpB.zznY ^ this.zzpB.zznB;
        this.zzpB.zznY = this.zzpB.zzmp | this.zzpB.zzoT;
        // zznc is zzlT OR zzmF and feeds zznX, zzog, zzmU and zznw; zzmU reaches zznh, which then
        // carries zzmU XOR (zzlT OR the zzmx value from the start of the block).
        this.zzpB.zznc = this.zzpB.zzlT | this.zzpB.zzmF;
        this.zzpB.zznX = this.zzpB.zznc & (this.zzpB.zzmp ^ -1);
        this.zzpB.zzog = this.zzpB.zzmp | this.zzpB.zznc;
        this.zzpB.zzog = this.zzpB.zznc ^ this.zzpB.zzog;
        this.zzpB.zzog = this.zzpB.zzog ^ this.zzpB.zzmx;
        this.zzpB.zzmU = this.zzpB.zzmp | this.zzpB.zznc;
        this.zzpB.zzmU = this.zzpB.zznw ^ this.zzpB.zzmU;
        this.zzpB.zznh = this.zzpB.zzmU ^ this.zzpB.zznh;
        this.zzpB.zzmU = this.zzpB.zznc & (this.zzpB.zzmp ^ -1);
        this.zzpB.zzmU = this.zzpB.zzoT ^ this.zzpB.zzmU;
        this.zzpB.zzmU = this.zzpB.zzmU & (this.zzpB.zzmx ^ -1);
        this.zzpB.zznw = this.zzpB.zznc & (this.zzpB.zzlT ^ -1);
        this.zzpB.zzoU = this.zzpB.zznw ^ this.zzpB.zzoU;
        this.zzpB.zzoj = this.zzpB.zznw ^ this.zzpB.zzoj;
        this.zzpB.zzol = this.zzpB.zzoj ^ this.zzpB.zzol;
        this.zzpB.zzoj = this.zzpB.zzmx & (this.zzpB.zzoj ^ -1);
        this.zzpB.zzoj = this.zzpB.zznU ^ this.zzpB.zzoj;
        // zznU is rebuilt as zzoT XOR (zzmp OR zznw) and folded into zzor; zznX and zzmU finish
        // the set that the new zzmV masks below.
        this.zzpB.zznU = this.zzpB.zzmp | this.zzpB.zznw;
        this.zzpB.zznU = this.zzpB.zzoT ^ this.zzpB.zznU;
        this.zzpB.zzor = this.zzpB.zznU ^ this.zzpB.zzor;
        this.zzpB.zznX = this.zzpB.zznw ^ this.zzpB.zznX;
        this.zzpB.zznX = this.zzpB.zzmx | this.zzpB.zznX;
        this.zzpB.zznX = this.zzpB.zzma ^ this.zzpB.zznX;
        this.zzpB.zznc = this.zzpB.zzmp | this.zzpB.zznc;
        this.zzpB.zznc = this.zzpB.zznM ^ this.zzpB.zznc;
        this.zzpB.zzmU = this.zzpB.zznc ^ this.zzpB.zzmU;
        // zzmJ is reassigned here: zznn AND its old value, XOR zzne, OR into zznv, XOR zzoo, and
        // folded into zzlO, which then drives the next block with zzme, zzmm and zzmu.
        this.zzpB.zzmJ = this.zzpB.zznn & this.zzpB.zzmJ;
        this.zzpB.zzmJ = this.zzpB.zzne ^ this.zzpB.zzmJ;
        this.zzpB.zznv = this.zzpB.zzmJ | this.zzpB.zznv;
        this.zzpB.zznv = this.zzpB.zzoo ^ this.zzpB.zznv;
        this.zzpB.zzlO = this.zzpB.zznv ^ this.zzpB.zzlO;
        // zznv, zzoo, zzni and zzoq are rebuilt from zzme, zzlO, zzmm, zzmu and zzmY; zzoq is
        // XORed with zzou later to form the value folded into zzmB.
        this.zzpB.zznv = this.zzpB.zzme & this.zzpB.zzlO;
        this.zzpB.zzoo = this.zzpB.zzme & (this.zzpB.zznv ^ -1);
        this.zzpB.zzoo = this.zzpB.zzmm | this.zzpB.zzoo;
        this.zzpB.zzoo = this.zzpB.zzmu & this.zzpB.zzoo;
        this.zzpB.zzni = this.zzpB.zznv ^ this.zzpB.zzni;
        this.zzpB.zzni = this.zzpB.zzmu & (this.zzpB.zzni ^ -1);
        this.zzpB.zzoq = this.zzpB.zzni ^ this.zzpB.zzoq;
        this.zzpB.zzoq = this.zzpB.zzmY | this.zzpB.zzoq;
        this.zzpB.zzni = this.zzpB.zznv & (this.zzpB.zzmm ^ -1);
        this.zzpB.zzni = this.zzpB.zznv ^ this.zzpB.zzni;
        this.zzpB.zznv = this.zzpB.zzmu & this.zzpB.zzni;
        this.zzpB.zzni = this.zzpB.zzmu & (this.zzpB.zzni ^ -1);
        // zzmJ becomes zzlO XOR zzme; zzne, zznn and zznc derive from it with zzmm and zzmu, and
        // zznn is finally ORed with zzmY.
        this.zzpB.zzmJ = this.zzpB.zzlO ^ this.zzpB.zzme;
        this.zzpB.zzne = this.zzpB.zzmm | this.zzpB.zzmJ;
        this.zzpB.zznn = this.zzpB.zzmm | this.zzpB.zzmJ;
        this.zzpB.zznn = this.zzpB.zzmJ ^ this.zzpB.zznn;
        this.zzpB.zznn = this.zzpB.zzmu & (this.zzpB.zznn ^ -1);
        this.zzpB.zznc = this.zzpB.zzmJ & (this.zzpB.zzmm ^ -1);
        this.zzpB.zznc = this.zzpB.zzmJ ^ this.zzpB.zznc;
        this.zzpB.zznv = this.zzpB.zznc ^ this.zzpB.zznv;
        this.zzpB.zzoo = this.zzpB.zznc ^ this.zzpB.zzoo;
        this.zzpB.zznu = this.zzpB.zzmJ ^ this.zzpB.zznu;
        this.zzpB.zznn = this.zzpB.zznu ^ this.zzpB.zznn;
        this.zzpB.zznn = this.zzpB.zzlW | this.zzpB.zznn;
        this.zzpB.zznn = this.zzpB.zzoo ^ this.zzpB.zznn;
        this.zzpB.zznn = this.zzpB.zzmY | this.zzpB.zznn;
        this.zzpB.zzoo = this.zzpB.zzmu & this.zzpB.zznu;
        this.zzpB.zznu = this.zzpB.zznu & (this.zzpB.zzmu ^ -1);
        // zzmJ, zznc, zznM and zzma are rebuilt from zzlO, zzme, zzmm, zzmu and zzlW; zznM ends as
        // a combination that includes zzma, and zzoo ends masked by zzmY.
        this.zzpB.zzmJ = this.zzpB.zzmm | this.zzpB.zzmJ;
        this.zzpB.zzmJ = this.zzpB.zzlO ^ this.zzpB.zzmJ;
        this.zzpB.zznc = this.zzpB.zzlO & (this.zzpB.zzme ^ -1);
        this.zzpB.zznc = this.zzpB.zznc ^ this.zzpB.zzmm;
        this.zzpB.zznu = this.zzpB.zznc ^ this.zzpB.zznu;
        this.zzpB.zznM = this.zzpB.zzmm | this.zzpB.zzlO;
        this.zzpB.zznM = this.zzpB.zzmu & (this.zzpB.zznM ^ -1);
        this.zzpB.zznM = this.zzpB.zzmJ ^ this.zzpB.zznM;
        this.zzpB.zznM = this.zzpB.zznM & (this.zzpB.zzlW ^ -1);
        this.zzpB.zzmJ = this.zzpB.zzlO | this.zzpB.zzme;
        this.zzpB.zzma = this.zzpB.zzmu & this.zzpB.zzmJ;
        this.zzpB.zzma = this.zzpB.zznc ^ this.zzpB.zzma;
        this.zzpB.zznM = this.zzpB.zzma ^ this.zzpB.zznM;
        this.zzpB.zzmJ = this.zzpB.zzmJ & (this.zzpB.zzme ^ -1);
        this.zzpB.zzoo = this.zzpB.zzmJ ^ this.zzpB.zzoo;
        this.zzpB.zzoo = this.zzpB.zzlW | this.zzpB.zzoo;
        this.zzpB.zzoo = this.zzpB.zznv ^ this.zzpB.zzoo;
        this.zzpB.zzoo = this.zzpB.zzmY & this.zzpB.zzoo;
        // zzna keeps its entry bits plus zzlO, XORs with zznG and is folded into zzmV, which masks
        // zzol, zzng, zznD, zznY, zznB, zzmU, zznh and zzoR below.
        this.zzpB.zzna = this.zzpB.zzlO | this.zzpB.zzna;
        this.zzpB.zzna = this.zzpB.zznG ^ this.zzpB.zzna;
        this.zzpB.zzmV = this.zzpB.zzna ^ this.zzpB.zzmV;
        this.zzpB.zzna = this.zzpB.zzmz | this.zzpB.zzmV;
        this.zzpB.zzol = this.zzpB.zzmV & (this.zzpB.zzol ^ -1);
        this.zzpB.zzol = this.zzpB.zznk ^ this.zzpB.zzol;
        // zzng is masked by zzmV, XORed with zznR, ORed with zzmN, and XORed with zznB to form the
        // value folded into zzlQ.
        this.zzpB.zzng = this.zzpB.zzmV & this.zzpB.zzng;
        this.zzpB.zzng = this.zzpB.zznR ^ this.zzpB.zzng;
        this.zzpB.zzng = this.zzpB.zzng | this.zzpB.zzmN;
        this.zzpB.zznR = this.zzpB.zzmV & (this.zzpB.zzmj ^ -1);
        this.zzpB.zznk = this.zzpB.zzmj | this.zzpB.zznR;
        this.zzpB.zznD = this.zzpB.zzmV & (this.zzpB.zznD ^ -1);
        this.zzpB.zznD = this.zzpB.zzor ^ this.zzpB.zznD;
        this.zzpB.zznY = this.zzpB.zzmV & (this.zzpB.zznY ^ -1);
        this.zzpB.zznY = this.zzpB.zzoU ^ this.zzpB.zznY;
        this.zzpB.zznY = this.zzpB.zzmN | this.zzpB.zznY;
        this.zzpB.zzoU = this.zzpB.zzmj | this.zzpB.zzmV;
        this.zzpB.zznB = this.zzpB.zzmV & this.zzpB.zznB;
        this.zzpB.zznB = this.zzpB.zzoi ^ this.zzpB.zznB;
        this.zzpB.zzng = this.zzpB.zznB ^ this.zzpB.zzng;
        this.zzpB.zzlQ = this.zzpB.zzng ^ this.zzpB.zzlQ;
        // zzmU keeps zzmV bits outside itself, XORs with zzoj and zznY, and gets zzme XORed in;
        // zznY is then used with zzor and zzny further down.
        this.zzpB.zzmU = this.zzpB.zzmV & (this.zzpB.zzmU ^ -1);
        this.zzpB.zzmU = this.zzpB.zzoj ^ this.zzpB.zzmU;
        this.zzpB.zznY = this.zzpB.zzmU ^ this.zzpB.zznY;
        this.zzpB.zznY = this.zzpB.zznY ^ this.zzpB.zzme;
        this.zzpB.zzmU = this.zzpB.zzmV & this.zzpB.zzmj;
        this.zzpB.zzoj = this.zzpB.zzmj & (this.zzpB.zzmV ^ -1);
        this.zzpB.zzng = this.zzpB.zzmz & (this.zzpB.zzoj ^ -1);
        this.zzpB.zznB = this.zzpB.zzmj & (this.zzpB.zzoj ^ -1);
        // zznh keeps zzmV bits, XORs with zzog, ORs with zzmN and XORs with zznD before being
        // folded into zzmk.
        this.zzpB.zznh = this.zzpB.zzmV & this.zzpB.zznh;
        this.zzpB.zznh = this.zzpB.zzog ^ this.zzpB.zznh;
        this.zzpB.zznh = this.zzpB.zzmN | this.zzpB.zznh;
        this.zzpB.zznh = this.zzpB.zznD ^ this.zzpB.zznh;
        this.zzpB.zzmk = this.zzpB.zznh ^ this.zzpB.zzmk;
        // zzoR keeps zzmV bits, XORs with zznX, drops zzmN bits and XORs with zzol, then is folded
        // into zzlS.
        this.zzpB.zzoR = this.zzpB.zzmV & this.zzpB.zzoR;
        this.zzpB.zzoR = this.zzpB.zznX ^ this.zzpB.zzoR;
        this.zzpB.zzoR = this.zzpB.zzoR & (this.zzpB.zzmN ^ -1);
        this.zzpB.zzoR = this.zzpB.zzol ^ this.zzpB.zzoR;
        this.zzpB.zzlS = this.zzpB.zzoR ^ this.zzpB.zzlS;
        this.zzpB.zzoR = this.zzpB.zzmV ^ this.zzpB.zzmj;
        // zzok keeps its entry bits plus zzlO and XORs with zznp to update zzlX; zzok and zznp are
        // then rebuilt from zzlO, zzmm, zzme, zzmu and zzlW.
        this.zzpB.zzok = this.zzpB.zzlO | this.zzpB.zzok;
        this.zzpB.zzok = this.zzpB.zznp ^ this.zzpB.zzok;
        this.zzpB.zzlX = this.zzpB.zzok ^ this.zzpB.zzlX;
        this.zzpB.zzok = this.zzpB.zzlO & (this.zzpB.zzmm ^ -1);
        this.zzpB.zzok = this.zzpB.zzme ^ this.zzpB.zzok;
        this.zzpB.zzni = this.zzpB.zzok ^ this.zzpB.zzni;
        this.zzpB.zzok = this.zzpB.zzmm | this.zzpB.zzlO;
        this.zzpB.zzok = this.zzpB.zzlO ^ this.zzpB.zzok;
        this.zzpB.zznp = this.zzpB.zzmu & (this.zzpB.zzok ^ -1);
        this.zzpB.zznp = this.zzpB.zzne ^ this.zzpB.zznp;
        this.zzpB.zznp = this.zzpB.zzlW | this.zzpB.zznp;
        // zzou keeps its entry bits plus zzlO and XORs with zzoJ to update zzlV; the lines after
        // mask zzoI, zzoO, zznl, zzod and zzoS with zzlV and combine them with zzmX.
        this.zzpB.zzou = this.zzpB.zzlO | this.zzpB.zzou;
        this.zzpB.zzou = this.zzpB.zzoJ ^ this.zzpB.zzou;
        this.zzpB.zzlV = this.zzpB.zzou ^ this.zzpB.zzlV;
        this.zzpB.zzoI = this.zzpB.zzlV & this.zzpB.zzoI;
        this.zzpB.zzoI = this.zzpB.zznZ ^ this.zzpB.zzoI;
        this.zzpB.zzoI = this.zzpB.zzmX & this.zzpB.zzoI;
        this.zzpB.zzoO = this.zzpB.zzlV & this.zzpB.zzoO;
        this.zzpB.zzoO = this.zzpB.zzno ^ this.zzpB.zzoO;
        this.zzpB.zzoO = this.zzpB.zzoO | this.zzpB.zzmX;
        this.zzpB.zznl = this.zzpB.zzlV & this.zzpB.zznl;
        this.zzpB.zznl = this.zzpB.zzow ^ this.zzpB.zznl;
        this.zzpB.zznl = this.zzpB.zzmX | this.zzpB.zznl;
        this.zzpB.zzod = this.zzpB.zzlV & this.zzpB.zzod;
        this.zzpB.zzod = this.zzpB.zznA ^ this.zzpB.zzod;
        this.zzpB.zzod = this.zzpB.zzod & (this.zzpB.zzmX ^ -1);
        this.zzpB.zzoS = this.zzpB.zzlV & this.zzpB.zzoS;
        this.zzpB.zzoS = this.zzpB.zznW ^ this.zzpB.zzoS;
        this.zzpB.zznl = this.zzpB.zzoS ^ this.zzpB.zznl;
        // zzmC, zzmo, zzms and zznt are each updated here from the zzlV-masked chains; zzoO, zzoz,
        // zznl and zzoS then describe zzlS against the new zzmo.
        this.zzpB.zzmC = this.zzpB.zznl ^ this.zzpB.zzmC;
        this.zzpB.zzoV = this.zzpB.zzlV & (this.zzpB.zzoV ^ -1);
        this.zzpB.zzoV = this.zzpB.zzoz ^ this.zzpB.zzoV;
        this.zzpB.zzoO = this.zzpB.zzoV ^ this.zzpB.zzoO;
        this.zzpB.zzmo = this.zzpB.zzoO ^ this.zzpB.zzmo;
        this.zzpB.zzoO = this.zzpB.zzlS & (this.zzpB.zzmo ^ -1);
        this.zzpB.zzoO = this.zzpB.zzlS ^ this.zzpB.zzoO;
        this.zzpB.zzoz = this.zzpB.zzmo | this.zzpB.zzlS;
        this.zzpB.zznl = this.zzpB.zzlS ^ this.zzpB.zzmo;
        this.zzpB.zzoS = this.zzpB.zzlS & (this.zzpB.zzmo ^ -1);
        this.zzpB.zzoI = this.zzpB.zzoV ^ this.zzpB.zzoI;
        this.zzpB.zzms = this.zzpB.zzoI ^ this.zzpB.zzms;
        this.zzpB.zznT = this.zzpB.zzlV & this.zzpB.zznT;
        this.zzpB.zznT = this.zzpB.zzoH ^ this.zzpB.zznT;
        this.zzpB.zzod = this.zzpB.zznT ^ this.zzpB.zzod;
        this.zzpB.zznt = this.zzpB.zzod ^ this.zzpB.zznt;
        this.zzpB.zzod = this.zzpB.zzlS | this.zzpB.zznt;
        this.zzpB.zznT = this.zzpB.zzlS & (this.zzpB.zznt ^ -1);
        // zzmZ loses its zzlO bits, XORs with zzoC and is folded into zzmT; zzmT, zzmv and zzmD
        // then give zzmZ, zzoC, zzoH, zzoI, zzoV, zznW, zznA, zzow and zzno.
        this.zzpB.zzmZ = this.zzpB.zzmZ & (this.zzpB.zzlO ^ -1);
        this.zzpB.zzmZ = this.zzpB.zzoC ^ this.zzpB.zzmZ;
        this.zzpB.zzmT = this.zzpB.zzmZ ^ this.zzpB.zzmT;
        this.zzpB.zzmZ = this.zzpB.zzmD & this.zzpB.zzmT;
        this.zzpB.zzoC = this.zzpB.zzmv ^ this.zzpB.zzmT;
        this.zzpB.zzoH = this.zzpB.zzmD & this.zzpB.zzoC;
        this.zzpB.zzoI = this.zzpB.zzmv & (this.zzpB.zzmT ^ -1);
        this.zzpB.zzoV = this.zzpB.zzmT | this.zzpB.zzoI;
        this.zzpB.zznW = this.zzpB.zzmv | this.zzpB.zzmT;
        this.zzpB.zznA = this.zzpB.zzmT & (this.zzpB.zzmv ^ -1);
        this.zzpB.zzow = this.zzpB.zzmT & (this.zzpB.zznA ^ -1);
        this.zzpB.zzno = this.zzpB.zzmL & (this.zzpB.zznA ^ -1);
        // zznZ is zzlO AND NOT zzmm; via zzou and zzoq it updates zzmB, whose mask then refreshes
        // zzox, zzny, zznE and zznC, updating zzmc, zzmy and zzmg again.
        this.zzpB.zznZ = this.zzpB.zzlO & (this.zzpB.zzmm ^ -1);
        this.zzpB.zzou = this.zzpB.zznZ & (this.zzpB.zzmu ^ -1);
        this.zzpB.zzou = this.zzpB.zzlW | this.zzpB.zzou;
        this.zzpB.zzou = this.zzpB.zznu ^ this.zzpB.zzou;
        this.zzpB.zzoq = this.zzpB.zzou ^ this.zzpB.zzoq;
        this.zzpB.zzmB = this.zzpB.zzoq ^ this.zzpB.zzmB;
        this.zzpB.zzox = this.zzpB.zzmB & (this.zzpB.zzox ^ -1);
        this.zzpB.zzox = this.zzpB.zzot ^ this.zzpB.zzox;
        this.zzpB.zzmc = this.zzpB.zzox ^ this.zzpB.zzmc;
        this.zzpB.zzox = this.zzpB.zzmc & (this.zzpB.zzmk ^ -1);
        this.zzpB.zzot = this.zzpB.zzms | this.zzpB.zzmc;
        this.zzpB.zzoq = this.zzpB.zzmc & this.zzpB.zzmk;
        this.zzpB.zzny = this.zzpB.zzmB & (this.zzpB.zzny ^ -1);
        this.zzpB.zzny = this.zzpB.zzoP ^ this.zzpB.zzny;
        this.zzpB.zzny = this.zzpB.zzny ^ this.zzpB.zzlO;
        // zzoP is reused as zzny AND zznY; zznE and zznQ are then reassigned as masks of the new
        // zzmy against zzlS.
        this.zzpB.zzoP = this.zzpB.zzny & this.zzpB.zznY;
        this.zzpB.zznE = this.zzpB.zzmB & (this.zzpB.zznE ^ -1);
        this.zzpB.zznE = this.zzpB.zznQ ^ this.zzpB.zznE;
        this.zzpB.zzmy = this.zzpB.zznE ^ this.zzpB.zzmy;
        this.zzpB.zznE = this.zzpB.zzmy & (this.zzpB.zzlS ^ -1);
        this.zzpB.zznQ = this.zzpB.zzlS | this.zzpB.zzmy;
        this.zzpB.zznC = this.zzpB.zzmB & this.zzpB.zznC;
        this.zzpB.zznC = this.zzpB.zzoQ ^ this.zzpB.zznC;
        this.zzpB.zzmg = this.zzpB.zznC ^ this.zzpB.zzmg;
        this.zzpB.zznC = this.zzpB.zzmg & (this.zzpB.zzmo ^ -1);
        this.zzpB.zzoQ = this.zzpB.zzmo | this.zzpB.zzmg;
        // zznZ takes zzmu, XORs zzok, ORs with zzlW and XORs zzni; zzoo then reaches zzmn, which
        // with zzmT, zzmv, zzmD, zzos and zzlP drives everything up to the zzmi update.
        this.zzpB.zznZ = this.zzpB.zzmu & this.zzpB.zznZ;
        this.zzpB.zznZ = this.zzpB.zzok ^ this.zzpB.zznZ;
        this.zzpB.zznZ = this.zzpB.zzlW | this.zzpB.zznZ;
        this.zzpB.zznZ = this.zzpB.zzni ^ this.zzpB.zznZ;
        this.zzpB.zzoo = this.zzpB.zznZ ^ this.zzpB.zzoo;
        this.zzpB.zzmn = this.zzpB.zzoo ^ this.zzpB.zzmn;
        // zzoo, zzni, zznW, zzok, zzou, zznu, zzoJ and zzmZ are each zzmn masks of zznW, zzmT,
        // zzmv, zznA or zzoV, further combined with zzmD or zzmL.
        this.zzpB.zzoo = this.zzpB.zzmn & (this.zzpB.zznW ^ -1);
        this.zzpB.zzoo = this.zzpB.zzmD & this.zzpB.zzoo;
        this.zzpB.zzni = this.zzpB.zzmn & (this.zzpB.zzmT ^ -1);
        this.zzpB.zzni = this.zzpB.zzmD | this.zzpB.zzni;
        this.zzpB.zznW = this.zzpB.zznW ^ this.zzpB.zzmn;
        this.zzpB.zzoo = this.zzpB.zznW ^ this.zzpB.zzoo;
        this.zzpB.zzok = this.zzpB.zzmn & this.zzpB.zzmv;
        this.zzpB.zzok = this.zzpB.zzmT ^ this.zzpB.zzok;
        this.zzpB.zzok = this.zzpB.zzmD & this.zzpB.zzok;
        this.zzpB.zzou = this.zzpB.zzmn & (this.zzpB.zznA ^ -1);
        this.zzpB.zzou = this.zzpB.zzoI ^ this.zzpB.zzou;
        this.zzpB.zznu = this.zzpB.zzmD & this.zzpB.zzou;
        this.zzpB.zznu = this.zzpB.zzow ^ this.zzpB.zznu;
        this.zzpB.zzoJ = this.zzpB.zzmn & this.zzpB.zzoV;
        this.zzpB.zzoJ = this.zzpB.zzmv ^ this.zzpB.zzoJ;
        this.zzpB.zzmZ = this.zzpB.zzoJ ^ this.zzpB.zzmZ;
        this.zzpB.zzmZ = this.zzpB.zzmL & this.zzpB.zzmZ;
        // zzoJ is zzos OR zzmn; zzne and zzoJ both OR it with zzlP, then zzoJ is XORed with zzmn,
        // leaving zzlP AND NOT zzmn bits together with the zzos bits outside zzmn.
        this.zzpB.zzoJ = this.zzpB.zzos | this.zzpB.zzmn;
        this.zzpB.zzne = this.zzpB.zzlP | this.zzpB.zzoJ;
        this.zzpB.zzoJ = this.zzpB.zzlP | this.zzpB.zzoJ;
        this.zzpB.zzoJ = this.zzpB.zzmn ^ this.zzpB.zzoJ;
        this.zzpB.zzol = this.zzpB.zzmn & (this.zzpB.zzmv ^ -1);
        this.zzpB.zzol = this.zzpB.zzoC ^ this.zzpB.zzol;
        this.zzpB.zznX = this.zzpB.zzmD & this.zzpB.zzol;
        this.zzpB.zzol = this.zzpB.zzol & (this.zzpB.zzmD ^ -1);
        this.zzpB.zznh = this.zzpB.zzmn & (this.zzpB.zzow ^ -1);
        this.zzpB.zznh = this.zzpB.zzmT ^ this.zzpB.zznh;
        // zznD is zzmn AND zzos; zzog, zzoi and zzor are built from it with zzmv, zzlP and zznO,
        // and zzor ends masked by zzlX.
        this.zzpB.zznD = this.zzpB.zzmn & this.zzpB.zzos;
        this.zzpB.zzog = this.zzpB.zznD & (this.zzpB.zzmv ^ -1);
        this.zzpB.zzog = this.zzpB.zzob ^ this.zzpB.zzog;
        this.zzpB.zzog = this.zzpB.zzog & (this.zzpB.zznO ^ -1);
        this.zzpB.zzoi = this.zzpB.zznD & (this.zzpB.zzlP ^ -1);
        this.zzpB.zzor = this.zzpB.zznD ^ this.zzpB.zzlP;
        this.zzpB.zzor = this.zzpB.zzor | this.zzpB.zzmv;
        this.zzpB.zzor = this.zzpB.zznD ^ this.zzpB.zzor;
        this.zzpB.zzor = this.zzpB.zznO | this.zzpB.zzor;
        // zznG loses its zzmn bits, keeps zznA, drops zzmD bits, XORs with zzou and joins zzno; it
        // is then reused as zzos XOR zzmn for zzne and zznv.
        this.zzpB.zznG = this.zzpB.zzmn & (this.zzpB.zznA ^ -1);
        this.zzpB.zznG = this.zzpB.zznA ^ this.zzpB.zznG;
        this.zzpB.zznG = this.zzpB.zznG & (this.zzpB.zzmD ^ -1);
        this.zzpB.zznG = this.zzpB.zzou ^ this.zzpB.zznG;
        this.zzpB.zzno = this.zzpB.zznG ^ this.zzpB.zzno;
        this.zzpB.zznG = this.zzpB.zzos ^ this.zzpB.zzmn;
        this.zzpB.zzne = this.zzpB.zznG ^ this.zzpB.zzne;
        this.zzpB.zzou = this.zzpB.zzmv & this.zzpB.zzne;
        this.zzpB.zzou = this.zzpB.zznO | this.zzpB.zzou;
        this.zzpB.zzne = this.zzpB.zzmv & (this.zzpB.zzne ^ -1);
        this.zzpB.zznv = this.zzpB.zzlP | this.zzpB.zznG;
        this.zzpB.zzmJ = this.zzpB.zznv | this.zzpB.zzmv;
        this.zzpB.zzmJ = this.zzpB.zzoJ ^ this.zzpB.zzmJ;
        this.zzpB.zzor = this.zzpB.zzmJ ^ this.zzpB.zzor;
        this.zzpB.zzor = this.zzpB.zzlX & this.zzpB.zzor;
        this.zzpB.zznv = this.zzpB.zznv & (this.zzpB.zzmv ^ -1);
        // zzmJ is zzmn AND NOT zzos; it is XORed into zznF (held since the zzmv update) and
        // rebuilt into the form used later in zznA.
        this.zzpB.zzmJ = this.zzpB.zzmn & (this.zzpB.zzos ^ -1);
        this.zzpB.zznF = this.zzpB.zzmJ ^ this.zzpB.zznF;
        this.zzpB.zznF = this.zzpB.zznF & (this.zzpB.zznO ^ -1);
        this.zzpB.zzoJ = this.zzpB.zzmJ ^ this.zzpB.zzlP;
        this.zzpB.zzmJ = this.zzpB.zzmn & (this.zzpB.zzmJ ^ -1);
        this.zzpB.zzmJ = this.zzpB.zzlP | this.zzpB.zzmJ;
        this.zzpB.zzmJ = this.zzpB.zznD ^ this.zzpB.zzmJ;
        this.zzpB.zzmJ = this.zzpB.zzmv & (this.zzpB.zzmJ ^ -1);
        this.zzpB.zzmJ = this.zzpB.zznG ^ this.zzpB.zzmJ;
        // zzma, zzol, zznW, zznh, zzoH and zznu combine zzmn with zznA, zzmv, zzoC and zzoI under
        // zzmD and zzmL; zznu, zznW and zzoH merge into the second update of zzlU.
        this.zzpB.zzma = this.zzpB.zzmn & this.zzpB.zznA;
        this.zzpB.zzma = this.zzpB.zznA ^ this.zzpB.zzma;
        this.zzpB.zzma = this.zzpB.zzmD & (this.zzpB.zzma ^ -1);
        this.zzpB.zzma = this.zzpB.zznW ^ this.zzpB.zzma;
        this.zzpB.zzmZ = this.zzpB.zzma ^ this.zzpB.zzmZ;
        this.zzpB.zzma = this.zzpB.zzmn & (this.zzpB.zzmv ^ -1);
        this.zzpB.zzma = this.zzpB.zzmT ^ this.zzpB.zzma;
        this.zzpB.zzol = this.zzpB.zzma ^ this.zzpB.zzol;
        this.zzpB.zzol = this.zzpB.zzmL & (this.zzpB.zzol ^ -1);
        this.zzpB.zznW = this.zzpB.zzmD & (this.zzpB.zzma ^ -1);
        this.zzpB.zznW = this.zzpB.zznh ^ this.zzpB.zznW;
        this.zzpB.zznW = this.zzpB.zzmL & this.zzpB.zznW;
        this.zzpB.zznh = this.zzpB.zzmn & (this.zzpB.zzoC ^ -1);
        this.zzpB.zznh = this.zzpB.zzoC ^ this.zzpB.zznh;
        this.zzpB.zzoH = this.zzpB.zznh ^ this.zzpB.zzoH;
        this.zzpB.zzoH = this.zzpB.zzmL & (this.zzpB.zzoH ^ -1);
        this.zzpB.zzoH = this.zzpB.zznu ^ this.zzpB.zzoH;
        this.zzpB.zzoH = this.zzpB.zzlR | this.zzpB.zzoH;
        this.zzpB.zznh = this.zzpB.zzmD & (this.zzpB.zznh ^ -1);
        this.zzpB.zznu = this.zzpB.zzmn & (this.zzpB.zzoI ^ -1);
        this.zzpB.zznu = this.zzpB.zzoC ^ this.zzpB.zznu;
        this.zzpB.zznu = this.zzpB.zzmD | this.zzpB.zznu;
        this.zzpB.zznu = this.zzpB.zzma ^ this.zzpB.zznu;
        this.zzpB.zznW = this.zzpB.zznu ^ this.zzpB.zznW;
        this.zzpB.zzoH = this.zzpB.zznW ^ this.zzpB.zzoH;
        this.zzpB.zzlU = this.zzpB.zzoH ^ this.zzpB.zzlU;
        // zzot keeps only the new zzlU bits; zzoH, zzow and zzoC are rebuilt from zzmn, zzmv, zzmT
        // and zzmD, and through zzni and zzol give the value folded into zzmi.
        this.zzpB.zzot = this.zzpB.zzlU & this.zzpB.zzot;
        this.zzpB.zzoH = this.zzpB.zzmn & (this.zzpB.zzmv ^ -1);
        this.zzpB.zzoH = this.zzpB.zzow ^ this.zzpB.zzoH;
        this.zzpB.zzow = this.zzpB.zzmD & (this.zzpB.zzoH ^ -1);
        this.zzpB.zzow = this.zzpB.zzoH ^ this.zzpB.zzow;
        this.zzpB.zzoH = this.zzpB.zzmn & this.zzpB.zzmT;
        this.zzpB.zzoH = this.zzpB.zzoC ^ this.zzpB.zzoH;
        this.zzpB.zzoC = this.zzpB.zzmD & this.zzpB.zzoH;
        this.zzpB.zzoC = this.zzpB.zzmv ^ this.zzpB.zzoC;
        this.zzpB.zzoC = this.zzpB.zzmL & this.zzpB.zzoC;
        this.zzpB.zzoC = this.zzpB.zzok ^ this.zzpB.zzoC;
        this.zzpB.zzoC = this.zzpB.zzlR | this.zzpB.zzoC;
        this.zzpB.zzni = this.zzpB.zzoH ^ this.zzpB.zzni;
        this.zzpB.zzol = this.zzpB.zzni ^ this.zzpB.zzol;
        this.zzpB.zzoC = this.zzpB.zzol ^ this.zzpB.zzoC;
        this.zzpB.zzmi = this.zzpB.zzoC ^ this.zzpB.zzmi;
        // zzoC is zzmy AND NOT zzmi; zzol, zznQ, zzni, zzoH and zzok derive from it with zzlS and
        // zznt.
        this.zzpB.zzoC = this.zzpB.zzmy & (this.zzpB.zzmi ^ -1);
        this.zzpB.zzol = this.zzpB.zzmy & (this.zzpB.zzoC ^ -1);
        this.zzpB.zznQ = this.zzpB.zzoC ^ this.zzpB.zznQ;
        this.zzpB.zznQ = this.zzpB.zznQ & (this.zzpB.zznt ^ -1);
        this.zzpB.zznQ = this.zzpB.zzmi ^ this.zzpB.zznQ;
        this.zzpB.zzni = this.zzpB.zzlS | this.zzpB.zzoC;
        this.zzpB.zzni = this.zzpB.zzmy ^ this.zzpB.zzni;
        this.zzpB.zzni = this.zzpB.zznt | this.zzpB.zzni;
        this.zzpB.zzoH = this.zzpB.zzlS | this.zzpB.zzoC;
        this.zzpB.zzok = this.zzpB.zzoC & (this.zzpB.zzlS ^ -1);
        // zznW is zzmi AND NOT zzmy; zznu, zzma, zzol and zznW itself are rebuilt from it with
        // zzlS and zznt, and zznT gets the result XORed in.
        this.zzpB.zznW = this.zzpB.zzmi & (this.zzpB.zzmy ^ -1);
        this.zzpB.zznu = this.zzpB.zzlS | this.zzpB.zznW;
        this.zzpB.zzma = this.zzpB.zzlS | this.zzpB.zznW;
        this.zzpB.zzma = this.zzpB.zzol ^ this.zzpB.zzma;
        this.zzpB.zzol = this.zzpB.zzmy | this.zzpB.zznW;
        this.zzpB.zznu = this.zzpB.zzol ^ this.zzpB.zznu;
        this.zzpB.zznu = this.zzpB.zznt | this.zzpB.zznu;
        this.zzpB.zzol = this.zzpB.zzol & (this.zzpB.zzlS ^ -1);
        this.zzpB.zzol = this.zzpB.zzmi ^ this.zzpB.zzol;
        this.zzpB.zznu = this.zzpB.zzol ^ this.zzpB.zznu;
        this.zzpB.zznW = this.zzpB.zznW & (this.zzpB.zzlS ^ -1);
        this.zzpB.zznW = this.zzpB.zzoC ^ this.zzpB.zznW;
        this.zzpB.zznT = this.zzpB.zznW ^ this.zzpB.zznT;
        // zznW is reset to zzmy OR zzmi for zznE; zznE then feeds zzni and is reset to zzmi XOR
        // zzlS, and zzoC, zzma and zzoH lead to zzod.
        this.zzpB.zznW = this.zzpB.zzmy | this.zzpB.zzmi;
        this.zzpB.zznE = this.zzpB.zznW ^ this.zzpB.zznE;
        this.zzpB.zznW = this.zzpB.zznt & (this.zzpB.zznE ^ -1);
        this.zzpB.zznW = this.zzpB.zzmi ^ this.zzpB.zznW;
        this.zzpB.zzni = this.zzpB.zznE ^ this.zzpB.zzni;
        this.zzpB.zznE = this.zzpB.zzmi ^ this.zzpB.zzlS;
        this.zzpB.zzoC = this.zzpB.zznE | this.zzpB.zznt;
        this.zzpB.zzoC = this.zzpB.zzok ^ this.zzpB.zzoC;
        this.zzpB.zznE = this.zzpB.zznE | this.zzpB.zznt;
        this.zzpB.zznE = this.zzpB.zzma ^ this.zzpB.zznE;
        this.zzpB.zzma = this.zzpB.zzmi ^ this.zzpB.zzmy;
        this.zzpB.zzoH = this.zzpB.zzma ^ this.zzpB.zzoH;
        this.zzpB.zzod = this.zzpB.zzoH ^ this.zzpB.zzod;
        // zzoH is zzmn AND zzoV; with zznh, zzmL, zzoo, zzlR and zzno it builds the value folded
        // into zzmS, which is the second update of zzmS in this method.
        this.zzpB.zzoH = this.zzpB.zzmn & this.zzpB.zzoV;
        this.zzpB.zznh = this.zzpB.zzoH ^ this.zzpB.zznh;
        this.zzpB.zznh = this.zzpB.zzmL & this.zzpB.zznh;
        this.zzpB.zznh = this.zzpB.zzoo ^ this.zzpB.zznh;
        this.zzpB.zznh = this.zzpB.zznh & (this.zzpB.zzlR ^ -1);
        this.zzpB.zznh = this.zzpB.zzno ^ this.zzpB.zznh;
        this.zzpB.zzmS = this.zzpB.zznh ^ this.zzpB.zzmS;
        // zznh and zzno both take the new zzmS AND NOT zzmC, and zzoo, zzoH and zzol take zzmS AND
        // zzmC; zzma and zzok add zzlQ masks.
        this.zzpB.zznh = this.zzpB.zzmS & (this.zzpB.zzmC ^ -1);
        this.zzpB.zzno = this.zzpB.zzmS & (this.zzpB.zzmC ^ -1);
        this.zzpB.zzoo = this.zzpB.zzmS & this.zzpB.zzmC;
        this.zzpB.zzoH = this.zzpB.zzmS & this.zzpB.zzmC;
        this.zzpB.zzma = this.zzpB.zzmS & this.zzpB.zzlQ;
        this.zzpB.zzok = this.zzpB.zzmC ^ this.zzpB.zzmS;
        this.zzpB.zzok = this.zzpB.zzlQ & this.zzpB.zzok;
        this.zzpB.zzol = this.zzpB.zzmS & this.zzpB.zzmC;
        // zzoV is reused as zzmn AND zzoV XOR zzoI, then through zznX, zzmL, zzow, zzlR and zzmZ
        // forms the value folded into zzmI.
        this.zzpB.zzoV = this.zzpB.zzmn & this.zzpB.zzoV;
        this.zzpB.zzoV = this.zzpB.zzoI ^ this.zzpB.zzoV;
        this.zzpB.zznX = this.zzpB.zzoV ^ this.zzpB.zznX;
        this.zzpB.zznX = this.zzpB.zzmL & (this.zzpB.zznX ^ -1);
        this.zzpB.zznX = this.zzpB.zzow ^ this.zzpB.zznX;
        this.zzpB.zznX = this.zzpB.zznX & (this.zzpB.zzlR ^ -1);
        this.zzpB.zznX = this.zzpB.zzmZ ^ this.zzpB.zznX;
        this.zzpB.zzmI = this.zzpB.zznX ^ this.zzpB.zzmI;
        // zznX is zzos AND NOT zzmn, so zzmZ, which ORs zzmn back in, equals zzos OR zzmn; zzow,
        // zznv, zzou and zzor build on it and zzor ends XORed with zzmm.
        this.zzpB.zznX = this.zzpB.zzos & (this.zzpB.zzmn ^ -1);
        this.zzpB.zzmZ = this.zzpB.zznX | this.zzpB.zzmn;
        this.zzpB.zzow = this.zzpB.zzmZ & (this.zzpB.zzlP ^ -1);
        this.zzpB.zzow = this.zzpB.zzos ^ this.zzpB.zzow;
        this.zzpB.zznv = this.zzpB.zzow ^ this.zzpB.zznv;
        this.zzpB.zzou = this.zzpB.zznv ^ this.zzpB.zzou;
        this.zzpB.zzor = this.zzpB.zzou ^ this.zzpB.zzor;
        this.zzpB.zzor = this.zzpB.zzor ^ this.zzpB.zzmm;
        // zzou and zzoV both equal zznY OR zzor, while zznv and zzoI both equal zzor AND NOT zznY;
        // zzne then gets zzow XORed in.
        this.zzpB.zzou = this.zzpB.zznY | this.zzpB.zzor;
        this.zzpB.zznv = this.zzpB.zzor & (this.zzpB.zznY ^ -1);
        this.zzpB.zzoV = this.zzpB.zznY | this.zzpB.zzor;
        this.zzpB.zzoI = this.zzpB.zzor & (this.zzpB.zznY ^ -1);
        this.zzpB.zzne = this.zzpB.zzow ^ this.zzpB.zzne;
        // zzmZ is cleared of zzlP and zzmv bits, XORed with zzoi and masked out of zzlX; zzoy is
        // rebuilt from zznX, zzmv, zzlP and zznO.
        this.zzpB.zzmZ = this.zzpB.zzmZ & (this.zzpB.zzlP ^ -1);
        this.zzpB.zzmZ = this.zzpB.zzmZ & (this.zzpB.zzmv ^ -1);
        this.zzpB.zzmZ = this.zzpB.zzoi ^ this.zzpB.zzmZ;
        this.zzpB.zzmZ = this.zzpB.zzlX & (this.zzpB.zzmZ ^ -1);
        this.zzpB.zzoy = this.zzpB.zznX ^ this.zzpB.zzoy;
        this.zzpB.zzoy = this.zzpB.zzoy | this.zzpB.zzmv;
        this.zzpB.zzoy = this.zzpB.zzlP ^ this.zzpB.zzoy;
        this.zzpB.zzoy = this.zzpB.zznO | this.zzpB.zzoy;
        // zzoi is zzos XOR (zzlP OR zznX); zznA and zzoy are built from it, and zzoi is then
        // rebuilt to form zzog, which is folded into zzmA.
        this.zzpB.zzoi = this.zzpB.zzlP | this.zzpB.zznX;
        this.zzpB.zzoi = this.zzpB.zzos ^ this.zzpB.zzoi;
        this.zzpB.zznA = this.zzpB.zzmv & this.zzpB.zzoi;
        this.zzpB.zznA = this.zzpB.zzoJ ^ this.zzpB.zznA;
        this.zzpB.zznA = this.zzpB.zznA & (this.zzpB.zznO ^ -1);
        this.zzpB.zznA = this.zzpB.zzmJ ^ this.zzpB.zznA;
        this.zzpB.zzoi = this.zzpB.zzoi & (this.zzpB.zzmv ^ -1);
        this.zzpB.zzoi = this.zzpB.zznG ^ this.zzpB.zzoi;
        this.zzpB.zzoy = this.zzpB.zzoi ^ this.zzpB.zzoy;
        this.zzpB.zzoi = this.zzpB.zznX & (this.zzpB.zzlP ^ -1);
        this.zzpB.zzoi = this.zzpB.zznX ^ this.zzpB.zzoi;
        this.zzpB.zzoi = this.zzpB.zzmv & this.zzpB.zzoi;
        this.zzpB.zzoi = this.zzpB.zzob ^ this.zzpB.zzoi;
        this.zzpB.zzog = this.zzpB.zzoi ^ this.zzpB.zzog;
        this.zzpB.zzog = this.zzpB.zzlX & (this.zzpB.zzog ^ -1);
        this.zzpB.zzog = this.zzpB.zznA ^ this.zzpB.zzog;
        this.zzpB.zzmA = this.zzpB.zzog ^ this.zzpB.zzmA;
        // zzog, zznA, zzoi, zzob and zzmJ are the combinations of the new zzmA with zzms; zzog and
        // zzoi start equal, as do zzob and zzmJ.
        this.zzpB.zzog = this.zzpB.zzmA & (this.zzpB.zzms ^ -1);
        this.zzpB.zznA = this.zzpB.zzms ^ this.zzpB.zzmA;
        this.zzpB.zzoi = this.zzpB.zzmA & (this.zzpB.zzms ^ -1);
        this.zzpB.zzob = this.zzpB.zzmA & this.zzpB.zzms;
        this.zzpB.zzmJ = this.zzpB.zzmA & this.zzpB.zzms;
        // The last step leaves zznc as zznG XOR (zzlP OR zznX); every field written in this method
        // keeps its final value in the outer object after zzc returns.
        this.zzpB.zznc = this.zzpB.zzlP | this.zzpB.zznX;
        this.zzpB.zznc = this.zzpB.zznG ^ this.zzpB.zznc;
    }
}
