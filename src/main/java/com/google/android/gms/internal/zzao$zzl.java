/*
 * Applies one fixed, branch-free sequence of bitwise steps to the fields of a single zzao
 * instance. zzao$zzl stores that instance in zzpB and exposes the work through zzc, the method
 * required by the zzao$zza interface. zzc only reads and writes fields of that object, using AND,
 * OR, XOR and AND-with-complement. Many fields act as scratch values and are overwritten several
 * times, so each step sees whatever the earlier steps left behind. The result of a call therefore
 * depends on the field values present at entry and on the exact order of the steps.
 */
package com.google.android.gms.internal;

/**
 * Implements zzao$zza so that code holding that interface can run this step sequence. The class is
 * final and its constructor is package-private, so only code in com.google.android.gms.internal
 * can create one, and no subclass can replace zzc.
 */
final class zzao$zzl implements zzao$zza {
    /**
     * Every read and write in zzc goes to this object. Because the field is final, it is set once
     * by the constructor, so all calls on one zzao$zzl act on the same zzao. Two zzao$zzl objects
     * built over the same zzao would share its fields, and each call would see them as the other
     * left them.
     */
    final zzao zzpB;

    /**
     * Stores the given zzao without copying or checking it. A null argument is accepted here, but
     * the first field access in zzc would then throw NullPointerException.
     */
    zzao$zzl(zzao cipherState) {
        this.zzpB = cipherState;
    }

    // Runs a fixed sequence of bitwise operations over the shared state fields; the arguments are not read.
    public void zzc(byte[] inp, byte[] out) {
        // The local is refreshed from the final zzpB before every statement, so it always names
        // the same object and every write below lands on the zzao given to the constructor.
        // Throughout, x ^ -1 is the bitwise complement of x, because -1 has every bit set. So a &
        // (b ^ -1) keeps the bits of a where b is 0: with low bits a=1100 and b=1010, b ^ -1 ends
        // in 0101 and the result ends in 0100.
        zzao cipherState = this.zzpB;
        // zznq is read here at its entry value, before it is replaced by zzms & zzmY a few steps
        // down. Some fields are read but never assigned anywhere in zzc: zzmA, zzmY, zzmc, zzor,
        // zzlY, zzmC, zzmO, zzmG, zzop, zzmH and zzoV. They act as fixed masks for the whole call,
        // while almost every other field is rewritten at least once.
        cipherState.zzns ^= this.zzpB.zznq;
        cipherState = this.zzpB;
        // Sets zzns to the bits of zzoV where the XOR just formed is 0. Example on the low four
        // bits: zzns=1100 and zznq=1010 give 0110 after the XOR. Its complement ends in 1001, and
        // with zzoV=0111 the result is 0001.
        cipherState.zzns = this.zzpB.zzoV & (this.zzpB.zzns ^ -1);
        cipherState = this.zzpB;
        // Reads zzox while it still holds its entry value. The next few steps overwrite zzox with
        // zzmY | zzms and later with another value, so moving this XOR below them would fold a
        // different value into zzns and then into zzms.
        cipherState.zzns ^= this.zzpB.zzox;
        cipherState = this.zzpB;
        // zzms changes here and then drives the whole opening group. Every mask built from zzms
        // below uses this updated value, not the one at entry.
        cipherState.zzms ^= this.zzpB.zzns;
        cipherState = this.zzpB;
        // Replaces zzns outright. The value built in the three steps above now survives only
        // inside zzms, which is why those steps must run before this assignment.
        cipherState.zzns = this.zzpB.zzmc | this.zzpB.zzms;
        cipherState = this.zzpB;
        // zzox and zznq now hold the OR and the AND of zzmY and the new zzms. With zzmY=1010 and
        // zzms=1100 in the low bits, these are 1110 and 1000. Both values are consumed by the
        // steps below before either field is reused.
        cipherState.zzox = this.zzpB.zzmY | this.zzpB.zzms;
        cipherState = this.zzpB;
        cipherState.zznq = this.zzpB.zzms & this.zzpB.zzmY;
        cipherState = this.zzpB;
        cipherState.zzmf = this.zzpB.zzmA & this.zzpB.zznq;
        cipherState = this.zzpB;
        // zzoM = zzmY ^ zzms is the reference value for several masks; with the example bits it is
        // 0110. zzmA & ~zzoM is taken twice, once into zzoK now and once into zzoR a few steps
        // later, because zzoK is changed by the XOR with zzox in between.
        cipherState.zzoM = this.zzpB.zzmY ^ this.zzpB.zzms;
        cipherState = this.zzpB;
        cipherState.zzoK = this.zzpB.zzmA & (this.zzpB.zzoM ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoK ^= this.zzpB.zzox;
        cipherState = this.zzpB;
        cipherState.zzmJ = this.zzpB.zzmA & this.zzpB.zzoM;
        cipherState = this.zzpB;
        // Together with the AND above, this yields zzoM & ~zzmA, the bits of zzoM that zzmA lacks.
        // XOR-ing zzmA & zzoM back onto zzoM clears exactly the shared bits. Example: zzoM=1010
        // and zzmA=1100 give 1000 ^ 1010 = 0010, which matches 1010 & 0011.
        cipherState.zzmJ ^= this.zzpB.zzoM;
        cipherState = this.zzpB;
        cipherState.zzoR = this.zzpB.zzmA & (this.zzpB.zzoM ^ -1);
        cipherState = this.zzpB;
        // zznE keeps this value untouched until the group driven by zzmQ. There it is XORed into
        // zzpq, used as a mask for zzpn and XORed into zzpj, before being reused for a different
        // value.
        cipherState.zznE = this.zzpB.zzoM ^ this.zzpB.zzmA;
        cipherState = this.zzpB;
        cipherState.zzmT = this.zzpB.zzmA & (this.zzpB.zzms ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpj = this.zzpB.zzmA & this.zzpB.zzms;
        cipherState = this.zzpB;
        cipherState.zzpj ^= this.zzpB.zzox;
        cipherState = this.zzpB;
        // zzox is replaced only after its OR value has been consumed by zzoK and zzpj above. From
        // here zzox holds (zzmA & zzms) ^ zznq, where zznq is still zzms & zzmY because zznq is
        // first changed in the next step.
        cipherState.zzox = this.zzpB.zzmA & this.zzpB.zzms;
        cipherState = this.zzpB;
        cipherState.zzox ^= this.zzpB.zznq;
        cipherState = this.zzpB;
        cipherState.zznq = this.zzpB.zzms & this.zzpB.zzmc;
        cipherState = this.zzpB;
        cipherState.zzpk = this.zzpB.zzmY & (this.zzpB.zzms ^ -1);
        cipherState = this.zzpB;
        // zzpl takes the complement of zzpk while zzpk is still zzmY & ~zzms. zzpk is replaced by
        // zzmA & ~zzpk further down, so this step must stay ahead of that replacement to read the
        // intended value.
        cipherState.zzpl = this.zzpB.zzmA & (this.zzpB.zzpk ^ -1);
        cipherState = this.zzpB;
        // zzpm becomes zzmY | zzms, the same value zzox held earlier, because OR-ing zzms back
        // onto zzmY & ~zzms restores the removed bits. Example: zzmY=1010 and zzms=1100 give
        // zzpk=0010 and zzpm=1110.
        cipherState.zzpm = this.zzpB.zzpk | this.zzpB.zzms;
        cipherState = this.zzpB;
        cipherState.zzpn = this.zzpB.zzmA & this.zzpB.zzpm;
        cipherState = this.zzpB;
        cipherState.zzpn ^= this.zzpB.zzpk;
        cipherState = this.zzpB;
        // zzoE absorbs the full zzpm before zzpm is narrowed by zzmA in the next step. Swapping
        // these two steps would fold zzmA & (zzmY | zzms) into zzoE instead.
        cipherState.zzoE ^= this.zzpB.zzpm;
        cipherState = this.zzpB;
        cipherState.zzpm &= this.zzpB.zzmA;
        cipherState = this.zzpB;
        cipherState.zzpm ^= this.zzpB.zzoM;
        cipherState = this.zzpB;
        cipherState.zzpk = this.zzpB.zzmA & (this.zzpB.zzpk ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoM = this.zzpB.zzmA & this.zzpB.zzms;
        cipherState = this.zzpB;
        // zzoM is reused only after its zzmY ^ zzms value has fed zzoK, zzmJ, zzoR, zznE and the
        // XOR into zzpm just above. From here it holds (zzmA & zzms) ^ zzmY until the zzmQ group
        // masks it.
        cipherState.zzoM ^= this.zzpB.zzmY;
        cipherState = this.zzpB;
        cipherState.zzpo = this.zzpB.zzmA & (this.zzpB.zzms ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpp = this.zzpB.zzms & (this.zzpB.zzmY ^ -1);
        cipherState = this.zzpB;
        // Since zzpp is zzms & ~zzmY, zzms & ~zzpp equals zzms & zzmY. Example: zzms=1100 and
        // zzmY=1010 give zzpp=0100 and zzpq=1100 & 1011=1000, which is the same as 1100 & 1010.
        cipherState.zzpq = this.zzpB.zzms & (this.zzpB.zzpp ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpl ^= this.zzpB.zzpq;
        cipherState = this.zzpB;
        // zznu carries this XOR until zzmI is updated in the zzmD group. There zznu is
        // complemented and masked by the new zzmI, and later it also takes in zzpk from the zzmQ
        // group.
        cipherState.zznu ^= this.zzpB.zzpq;
        cipherState = this.zzpB;
        cipherState.zzpq = this.zzpB.zzmA & (this.zzpB.zzpp ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpq ^= this.zzpB.zzpp;
        cipherState = this.zzpB;
        cipherState.zzpo ^= this.zzpB.zzpp;
        cipherState = this.zzpB;
        cipherState.zzpr = this.zzpB.zzmA & (this.zzpB.zzpp ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpr ^= this.zzpB.zzms;
        cipherState = this.zzpB;
        // zzps waits until the zzmQ group, where it is masked by the complement of zzmQ, XORed
        // with zzlV and then masked again by zzmI.
        cipherState.zzps = this.zzpB.zzpp ^ this.zzpB.zzmA;
        cipherState = this.zzpB;
        // Starts a chain that reads none of the fields written by the steps above. zzoC takes in
        // zzml at its entry value, and the result flows through zzpt, zznQ and zzmy, and
        // separately through zzod, zzmm and zznM into zzny.
        cipherState.zzoC ^= this.zzpB.zzml;
        cipherState = this.zzpB;
        cipherState.zzpt = this.zzpB.zzoC & this.zzpB.zzoG;
        cipherState = this.zzpB;
        cipherState.zzpt ^= this.zzpB.zzmX;
        cipherState = this.zzpB;
        // Keeps the bits of zzmB where (zzoC & zzoG) ^ zzmX is 0. The XOR with zzpb that follows
        // then flips the bits set in zzpb before the result reaches zznQ and zzmy.
        cipherState.zzpt = this.zzpB.zzmB & (this.zzpB.zzpt ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpt ^= this.zzpB.zzpb;
        cipherState = this.zzpB;
        cipherState.zznQ ^= this.zzpB.zzpt;
        cipherState = this.zzpB;
        cipherState.zzmy ^= this.zzpB.zznQ;
        cipherState = this.zzpB;
        cipherState.zzod ^= this.zzpB.zzoC;
        cipherState = this.zzpB;
        cipherState.zzod = this.zzpB.zzmB & (this.zzpB.zzod ^ -1);
        cipherState = this.zzpB;
        cipherState.zzod ^= this.zzpB.zznm;
        cipherState = this.zzpB;
        // zzmt is still its entry value here; it is only XOR-updated much later from zzpo. This
        // AND therefore clears the bits of zzod that are set in that entry value.
        cipherState.zzod &= this.zzpB.zzmt ^ -1;
        cipherState = this.zzpB;
        cipherState.zzmm ^= this.zzpB.zzoC;
        cipherState = this.zzpB;
        cipherState.zznM ^= this.zzpB.zzmm;
        cipherState = this.zzpB;
        cipherState.zzod ^= this.zzpB.zznM;
        cipherState = this.zzpB;
        // zzny is updated once here and afterwards serves only as a mask. The zzlW, zzmQ and zznY
        // groups all AND with zzny or with its complement.
        cipherState.zzny ^= this.zzpB.zzod;
        cipherState = this.zzpB;
        // Starts a third chain. zzlN loses the bits set in zzom, where zzom is still its entry
        // value; zzom is only XOR-updated much later. The result flows through zzpa and zznS and
        // ends in zzmD.
        cipherState.zzlN &= this.zzpB.zzom ^ -1;
        cipherState = this.zzpB;
        cipherState.zzpa ^= this.zzpB.zzlN;
        cipherState = this.zzpB;
        cipherState.zznS ^= this.zzpB.zzpa;
        cipherState = this.zzpB;
        cipherState.zznS = this.zzpB.zznk & (this.zzpB.zznS ^ -1);
        cipherState = this.zzpB;
        cipherState.zznS ^= this.zzpB.zzmd;
        cipherState = this.zzpB;
        // zzmD is updated here and then acts as the selector for the next group. Most steps down
        // to the zzlU update AND a field with zzmD or with its complement, so they all see this
        // new value.
        cipherState.zzmD ^= this.zzpB.zznS;
        cipherState = this.zzpB;
        // zznS is reused right after its old value was folded into zzmD. It now holds zzoJ ^ zzmD
        // and stays unchanged until it is XORed into zzoX near the end of the zzmD group.
        cipherState.zznS = this.zzpB.zzoJ ^ this.zzpB.zzmD;
        cipherState = this.zzpB;
        cipherState.zznp = this.zzpB.zzmD & (this.zzpB.zznp ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoy &= this.zzpB.zzmD;
        cipherState = this.zzpB;
        cipherState.zzoy ^= this.zzpB.zzoI;
        cipherState = this.zzpB;
        // The pattern x = m & (x ^ -1) complements x and keeps only the bits allowed by m.
        // Example: zzoy=0110 after the XOR with zzoI and zzmn=1100 give 1100 & 1001 = 1000.
        cipherState.zzoy = this.zzpB.zzmn & (this.zzpB.zzoy ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoI = this.zzpB.zzmD & (this.zzpB.zzmv ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoI ^= this.zzpB.zzma;
        cipherState = this.zzpB;
        cipherState.zzoI &= this.zzpB.zzmn;
        cipherState = this.zzpB;
        cipherState.zzma = this.zzpB.zzmD & this.zzpB.zzmL;
        cipherState = this.zzpB;
        cipherState.zzma ^= this.zzpB.zzmU;
        cipherState = this.zzpB;
        cipherState.zzoB &= this.zzpB.zzmD;
        cipherState = this.zzpB;
        // Two ANDs in a row keep only the bits set in zzoB, zzmD and zzmn at once. Example: 1111 &
        // 1100 & 1010 = 1000. The XOR with zznp then flips bits within that result.
        cipherState.zzoB &= this.zzpB.zzmn;
        cipherState = this.zzpB;
        cipherState.zzoB ^= this.zzpB.zznp;
        cipherState = this.zzpB;
        // ORing with zzoh sets every bit zzoh has, whatever the earlier steps produced. zzoh here,
        // as in the other masks of the zzmD group, is the value before zzoh is XOR-updated from
        // zzpo in the zzmQ group.
        cipherState.zzoB |= this.zzpB.zzoh;
        cipherState = this.zzpB;
        cipherState.zznn &= this.zzpB.zzmD;
        cipherState = this.zzpB;
        cipherState.zznn ^= this.zzpB.zzov;
        cipherState = this.zzpB;
        cipherState.zzmo &= this.zzpB.zzmD;
        cipherState = this.zzpB;
        cipherState.zzmo = this.zzpB.zzmn & (this.zzpB.zzmo ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoW = this.zzpB.zzmD & (this.zzpB.zzoW ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoW ^= this.zzpB.zzoJ;
        cipherState = this.zzpB;
        cipherState.zzoW = this.zzpB.zzmn & (this.zzpB.zzoW ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoW ^= this.zzpB.zznn;
        cipherState = this.zzpB;
        cipherState.zzoW |= this.zzpB.zzoh;
        cipherState = this.zzpB;
        cipherState.zzmN = this.zzpB.zzmD & (this.zzpB.zzmN ^ -1);
        cipherState = this.zzpB;
        cipherState.zzmN ^= this.zzpB.zzou;
        cipherState = this.zzpB;
        cipherState.zzoy ^= this.zzpB.zzmN;
        cipherState = this.zzpB;
        cipherState.zzoW ^= this.zzpB.zzoy;
        cipherState = this.zzpB;
        // zzlU takes in the combined zzoW value. The new zzlU, together with zzmy from the second
        // chain, drives the few steps that follow.
        cipherState.zzlU ^= this.zzpB.zzoW;
        cipherState = this.zzpB;
        // zznq still holds zzms & zzmc from the opening group. Here it is complemented and
        // restricted to the bits of the new zzlU.
        cipherState.zznq = this.zzpB.zzlU & (this.zzpB.zznq ^ -1);
        cipherState = this.zzpB;
        // The next steps split the union of zzlU and zzmy. zzoW = zzlU & ~zzmy, zzou = zzlU & zzmy
        // and zznn = zzmy & ~zzlU are disjoint and together OR to zzoy. zzmN repeats zzoW, since
        // zzoy & ~zzmy equals zzlU & ~zzmy. Example: zzlU=1100 and zzmy=1010 give zzoW=0100,
        // zzoy=1110, zzmN=0100, zzou=1000 and zznn=0010.
        cipherState.zzoW = this.zzpB.zzlU & (this.zzpB.zzmy ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoy = this.zzpB.zzmy | this.zzpB.zzlU;
        cipherState = this.zzpB;
        cipherState.zzmN = this.zzpB.zzoy & (this.zzpB.zzmy ^ -1);
        cipherState = this.zzpB;
        cipherState.zzou = this.zzpB.zzlU & this.zzpB.zzmy;
        cipherState = this.zzpB;
        cipherState.zznn = this.zzpB.zzmy & (this.zzpB.zzlU ^ -1);
        cipherState = this.zzpB;
        cipherState.zzno &= this.zzpB.zzmD;
        cipherState = this.zzpB;
        cipherState.zzno ^= this.zzpB.zznP;
        cipherState = this.zzpB;
        cipherState.zzoI ^= this.zzpB.zzno;
        cipherState = this.zzpB;
        cipherState.zzoI |= this.zzpB.zzoh;
        cipherState = this.zzpB;
        cipherState.zznT = this.zzpB.zzmD & (this.zzpB.zznT ^ -1);
        cipherState = this.zzpB;
        cipherState.zznT ^= this.zzpB.zznZ;
        cipherState = this.zzpB;
        cipherState.zznT &= this.zzpB.zzmn;
        cipherState = this.zzpB;
        cipherState.zznT ^= this.zzpB.zzma;
        cipherState = this.zzpB;
        cipherState.zzoI ^= this.zzpB.zznT;
        cipherState = this.zzpB;
        // zzmI is updated from the combined zzoI value. The next step builds zznu from it by
        // complementing the zznu value that still carries zzpq from the opening group.
        cipherState.zzmI ^= this.zzpB.zzoI;
        cipherState = this.zzpB;
        cipherState.zznu = this.zzpB.zzmI & (this.zzpB.zznu ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoX &= this.zzpB.zzmD;
        cipherState = this.zzpB;
        cipherState.zzoX ^= this.zzpB.zzmw;
        cipherState = this.zzpB;
        cipherState.zzoX &= this.zzpB.zzmn;
        cipherState = this.zzpB;
        // zznS here is still zzoJ ^ zzmD, built right after zzmD changed, so this XOR brings the
        // new zzmD into zzoX a second time.
        cipherState.zzoX ^= this.zzpB.zznS;
        cipherState = this.zzpB;
        cipherState.zzoz = this.zzpB.zzmD & (this.zzpB.zzoz ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoz ^= this.zzpB.zzob;
        cipherState = this.zzpB;
        cipherState.zzni = this.zzpB.zzmD & (this.zzpB.zzni ^ -1);
        cipherState = this.zzpB;
        cipherState.zzni ^= this.zzpB.zzne;
        cipherState = this.zzpB;
        cipherState.zzni = this.zzpB.zzmn & (this.zzpB.zzni ^ -1);
        cipherState = this.zzpB;
        cipherState.zzni ^= this.zzpB.zzoz;
        cipherState = this.zzpB;
        cipherState.zzni &= this.zzpB.zzoh ^ -1;
        cipherState = this.zzpB;
        cipherState.zzni ^= this.zzpB.zzoX;
        cipherState = this.zzpB;
        // zzoS takes in the result of the zzni chain. zzni is then reused for zzoS | zzor, which
        // waits until the zzoa group XORs zzoE into it.
        cipherState.zzoS ^= this.zzpB.zzni;
        cipherState = this.zzpB;
        cipherState.zzni = this.zzpB.zzoS | this.zzpB.zzor;
        cipherState = this.zzpB;
        cipherState.zzlQ &= this.zzpB.zzmD ^ -1;
        cipherState = this.zzpB;
        cipherState.zzlQ ^= this.zzpB.zzov;
        cipherState = this.zzpB;
        cipherState.zzmo ^= this.zzpB.zzlQ;
        cipherState = this.zzpB;
        cipherState.zzoB ^= this.zzpB.zzmo;
        cipherState = this.zzpB;
        cipherState.zzmi ^= this.zzpB.zzoB;
        cipherState = this.zzpB;
        // zzlN here already has zzom's bits cleared by the third chain. zzoa is still its entry
        // value, because zzoa is only XOR-updated later from zzoU. Both feed zzmg, zzol and
        // finally zzmz.
        cipherState.zzmg &= this.zzpB.zzlN ^ -1;
        cipherState = this.zzpB;
        cipherState.zzmg = this.zzpB.zzoa & (this.zzpB.zzmg ^ -1);
        cipherState = this.zzpB;
        cipherState.zzmg ^= this.zzpB.zzoo;
        cipherState = this.zzpB;
        cipherState.zzol ^= this.zzpB.zzmg;
        cipherState = this.zzpB;
        cipherState.zzmz ^= this.zzpB.zzol;
        cipherState = this.zzpB;
        // zzmz, just updated, is the selector for the long group that follows, in the same way
        // zzmD was earlier. Nearly every step down to the zzlW update ANDs or ORs with zzmz.
        cipherState.zzol = this.zzpB.zzmz & (this.zzpB.zznb ^ -1);
        cipherState = this.zzpB;
        cipherState.zzol ^= this.zzpB.zzmE;
        cipherState = this.zzpB;
        cipherState.zzmg = this.zzpB.zzol & (this.zzpB.zzmP ^ -1);
        cipherState = this.zzpB;
        // zzmg takes the bits of zzol outside zzmP before zzol is widened with zzmP, so the order
        // of these two steps matters. Example: zzol=0110 and zzmP=0011 give zzmg=0100, and zzol
        // becomes 0111.
        cipherState.zzol |= this.zzpB.zzmP;
        cipherState = this.zzpB;
        cipherState.zzoo = this.zzpB.zzoO ^ this.zzpB.zzmz;
        cipherState = this.zzpB;
        cipherState.zzoB = this.zzpB.zzoo & (this.zzpB.zzmP ^ -1);
        cipherState = this.zzpB;
        cipherState.zznU ^= this.zzpB.zzoo;
        cipherState = this.zzpB;
        cipherState.zzmo = this.zzpB.zzoi ^ this.zzpB.zzmz;
        cipherState = this.zzpB;
        cipherState.zzmo &= this.zzpB.zzmP ^ -1;
        cipherState = this.zzpB;
        cipherState.zzlQ = this.zzpB.zzmz & this.zzpB.zzoV;
        cipherState = this.zzpB;
        cipherState.zzlQ ^= this.zzpB.zzmE;
        cipherState = this.zzpB;
        cipherState.zznx |= this.zzpB.zzmz;
        cipherState = this.zzpB;
        cipherState.zznx ^= this.zzpB.zzme;
        cipherState = this.zzpB;
        cipherState.zzoA |= this.zzpB.zzmz;
        cipherState = this.zzpB;
        cipherState.zzoA ^= this.zzpB.zznN;
        cipherState = this.zzpB;
        cipherState.zzoA |= this.zzpB.zzop;
        cipherState = this.zzpB;
        cipherState.zznN = this.zzpB.zzmS ^ this.zzpB.zzmz;
        cipherState = this.zzpB;
        cipherState.zznJ ^= this.zzpB.zznN;
        cipherState = this.zzpB;
        // zzoV is never assigned in zzc, so this mask, like the others taken from zzoV, uses its
        // entry value. zznN is reused here right after its earlier zzmS ^ zzmz value was XORed
        // into zznJ.
        cipherState.zznN = this.zzpB.zzmz & (this.zzpB.zzoV ^ -1);
        cipherState = this.zzpB;
        cipherState.zznN ^= this.zzpB.zzoO;
        cipherState = this.zzpB;
        cipherState.zznz |= this.zzpB.zzmz;
        cipherState = this.zzpB;
        cipherState.zznz ^= this.zzpB.zznF;
        cipherState = this.zzpB;
        cipherState.zzme = this.zzpB.zznd | this.zzpB.zzmz;
        cipherState = this.zzpB;
        cipherState.zzme |= this.zzpB.zzop;
        cipherState = this.zzpB;
        cipherState.zzov = this.zzpB.zzmz & this.zzpB.zzmE;
        cipherState = this.zzpB;
        cipherState.zzoX = this.zzpB.zzov & (this.zzpB.zzmP ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoz = this.zzpB.zzmz & this.zzpB.zzmr;
        cipherState = this.zzpB;
        // Together with the AND above, this gives zzmr & ~zzmz, the bits of zzmr outside zzmz.
        // Example: zzmz=1100 and zzmr=1010 give 1000 ^ 1010 = 0010, which matches 1010 & 0011.
        cipherState.zzoz ^= this.zzpB.zzmr;
        cipherState = this.zzpB;
        cipherState.zzoB ^= this.zzpB.zzoz;
        cipherState = this.zzpB;
        cipherState.zzoz = this.zzpB.zzmz & (this.zzpB.zznA ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoz ^= this.zzpB.zzmE;
        cipherState = this.zzpB;
        cipherState.zzmg ^= this.zzpB.zzoz;
        cipherState = this.zzpB;
        cipherState.zzmg |= this.zzpB.zznl;
        cipherState = this.zzpB;
        cipherState.zzoD &= this.zzpB.zzmz;
        cipherState = this.zzpB;
        cipherState.zzoD ^= this.zzpB.zzoj;
        cipherState = this.zzpB;
        cipherState.zzoz = this.zzpB.zzoq & (this.zzpB.zzmz ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoz ^= this.zzpB.zznB;
        cipherState = this.zzpB;
        cipherState.zzoz &= this.zzpB.zzop ^ -1;
        cipherState = this.zzpB;
        cipherState.zzoz ^= this.zzpB.zznW;
        cipherState = this.zzpB;
        cipherState.zzoz = this.zzpB.zzmR & (this.zzpB.zzoz ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoz ^= this.zzpB.zznJ;
        cipherState = this.zzpB;
        // zznV takes in the zzoz chain here. From the zzoa group onward, zznV is used as a mask
        // for zzni, zzmR, zzpn and zzpe, and in the zznY group.
        cipherState.zznV ^= this.zzpB.zzoz;
        cipherState = this.zzpB;
        // zzmz & zzmr is computed again here, and again when zzmS is rebuilt. zzoz was reused in
        // between for the chain that ended in zznV, so the earlier copy is gone.
        cipherState.zzoz = this.zzpB.zzmz & this.zzpB.zzmr;
        cipherState = this.zzpB;
        cipherState.zzoz &= this.zzpB.zzmP ^ -1;
        cipherState = this.zzpB;
        cipherState.zznJ = this.zzpB.zzmz & (this.zzpB.zzmr ^ -1);
        cipherState = this.zzpB;
        cipherState.zznJ ^= this.zzpB.zzmE;
        cipherState = this.zzpB;
        cipherState.zznJ &= this.zzpB.zzmP ^ -1;
        cipherState = this.zzpB;
        cipherState.zznJ ^= this.zzpB.zznN;
        cipherState = this.zzpB;
        cipherState.zznJ &= this.zzpB.zznl ^ -1;
        cipherState = this.zzpB;
        cipherState.zznJ ^= this.zzpB.zzlQ;
        cipherState = this.zzpB;
        // zznl and zzmH are masks at this point. zznl is still the value from before its XOR with
        // zzpe in the zzoa group, and zzmH is never assigned in zzc. The OR sets every bit that
        // zzmH has.
        cipherState.zznJ |= this.zzpB.zzmH;
        cipherState = this.zzpB;
        cipherState.zzlQ = this.zzpB.zzmz & this.zzpB.zzoj;
        cipherState = this.zzpB;
        cipherState.zzme ^= this.zzpB.zzlQ;
        cipherState = this.zzpB;
        cipherState.zzme &= this.zzpB.zzmR;
        cipherState = this.zzpB;
        cipherState.zzlQ = this.zzpB.zzmz & (this.zzpB.zzoV ^ -1);
        cipherState = this.zzpB;
        cipherState.zzlQ ^= this.zzpB.zzow;
        cipherState = this.zzpB;
        cipherState.zznN = this.zzpB.zzmP | this.zzpB.zzlQ;
        cipherState = this.zzpB;
        cipherState.zzoz ^= this.zzpB.zzlQ;
        cipherState = this.zzpB;
        cipherState.zzoH |= this.zzpB.zzmz;
        cipherState = this.zzpB;
        cipherState.zzoH ^= this.zzpB.zznw;
        cipherState = this.zzpB;
        cipherState.zzoH &= this.zzpB.zzop ^ -1;
        cipherState = this.zzpB;
        cipherState.zzoH ^= this.zzpB.zznx;
        cipherState = this.zzpB;
        cipherState.zznx = this.zzpB.zzmz & this.zzpB.zzoV;
        cipherState = this.zzpB;
        cipherState.zznx ^= this.zzpB.zzow;
        cipherState = this.zzpB;
        cipherState.zzmo ^= this.zzpB.zznx;
        cipherState = this.zzpB;
        cipherState.zzmo |= this.zzpB.zznl;
        cipherState = this.zzpB;
        cipherState.zzmo ^= this.zzpB.zzoB;
        cipherState = this.zzpB;
        cipherState.zzmo |= this.zzpB.zzmH;
        cipherState = this.zzpB;
        cipherState.zzoB = this.zzpB.zzmz & this.zzpB.zzoO;
        cipherState = this.zzpB;
        cipherState.zzoB ^= this.zzpB.zzow;
        cipherState = this.zzpB;
        cipherState.zzna &= this.zzpB.zzmz;
        cipherState = this.zzpB;
        cipherState.zzna ^= this.zzpB.zznf;
        cipherState = this.zzpB;
        cipherState.zzoA ^= this.zzpB.zzna;
        cipherState = this.zzpB;
        cipherState.zzna = this.zzpB.zzmz & (this.zzpB.zzow ^ -1);
        cipherState = this.zzpB;
        cipherState.zzna ^= this.zzpB.zzoO;
        cipherState = this.zzpB;
        cipherState.zzoF ^= this.zzpB.zzna;
        cipherState = this.zzpB;
        cipherState.zzoX ^= this.zzpB.zzna;
        cipherState = this.zzpB;
        cipherState.zzoX &= this.zzpB.zznl ^ -1;
        cipherState = this.zzpB;
        cipherState.zzmS |= this.zzpB.zzmz;
        cipherState = this.zzpB;
        cipherState.zzmS ^= this.zzpB.zznf;
        cipherState = this.zzpB;
        cipherState.zzmS |= this.zzpB.zzop;
        cipherState = this.zzpB;
        cipherState.zzmS ^= this.zzpB.zznz;
        cipherState = this.zzpB;
        cipherState.zzmS &= this.zzpB.zzmR;
        cipherState = this.zzpB;
        cipherState.zzmS ^= this.zzpB.zzoA;
        cipherState = this.zzpB;
        cipherState.zzmM ^= this.zzpB.zzmS;
        cipherState = this.zzpB;
        cipherState.zzmS = this.zzpB.zzmz & this.zzpB.zzmr;
        cipherState = this.zzpB;
        cipherState.zzmS ^= this.zzpB.zznA;
        cipherState = this.zzpB;
        cipherState.zznA = this.zzpB.zzmP & (this.zzpB.zzmS ^ -1);
        cipherState = this.zzpB;
        cipherState.zznA ^= this.zzpB.zzna;
        cipherState = this.zzpB;
        cipherState.zznA &= this.zzpB.zznl ^ -1;
        cipherState = this.zzpB;
        cipherState.zznA ^= this.zzpB.zzoz;
        cipherState = this.zzpB;
        cipherState.zznA |= this.zzpB.zzmH;
        cipherState = this.zzpB;
        cipherState.zzmS |= this.zzpB.zzmP;
        cipherState = this.zzpB;
        cipherState.zzmS ^= this.zzpB.zzov;
        cipherState = this.zzpB;
        cipherState.zzmS |= this.zzpB.zznl;
        cipherState = this.zzpB;
        cipherState.zzmS ^= this.zzpB.zzoF;
        cipherState = this.zzpB;
        cipherState.zzmS &= this.zzpB.zzmH ^ -1;
        cipherState = this.zzpB;
        cipherState.zzoF = this.zzpB.zzmz & (this.zzpB.zznb ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoF |= this.zzpB.zzmP;
        cipherState = this.zzpB;
        cipherState.zzoF ^= this.zzpB.zzoB;
        cipherState = this.zzpB;
        cipherState.zzmg ^= this.zzpB.zzoF;
        cipherState = this.zzpB;
        cipherState.zznJ ^= this.zzpB.zzmg;
        cipherState = this.zzpB;
        // zzlW takes in zznJ, which by now combines the zzmz-masked terms with zzmg. The new zzlW
        // and the fixed zzor then drive the short group that follows.
        cipherState.zzlW ^= this.zzpB.zznJ;
        cipherState = this.zzpB;
        cipherState.zznJ = this.zzpB.zzlW ^ this.zzpB.zzor;
        cipherState = this.zzpB;
        cipherState.zzmg = this.zzpB.zznJ & (this.zzpB.zzmY ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoF = this.zzpB.zzor & (this.zzpB.zzlW ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoB = this.zzpB.zzoF & this.zzpB.zzmY;
        cipherState = this.zzpB;
        cipherState.zzov = this.zzpB.zzor & (this.zzpB.zzlW ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoz = this.zzpB.zzor & this.zzpB.zzlW;
        cipherState = this.zzpB;
        // zznJ = zzlW ^ zzor, zzoF and zzov both hold zzor & ~zzlW, and (zzor & zzlW) ^ zzlW
        // reduces to zzlW & ~zzor. Example: zzlW=1100 and zzor=1010 give zznJ=0110, zzoF=zzov=0010
        // and zzoz=1000 ^ 1100=0100, which matches 1100 & 0101.
        cipherState.zzoz ^= this.zzpB.zzlW;
        cipherState = this.zzpB;
        cipherState.zzmg ^= this.zzpB.zzoz;
        cipherState = this.zzpB;
        // zzny from the second chain now selects bits. zzmg keeps the bits of zzny where (zznJ &
        // ~zzmY) ^ zzoz is 0.
        cipherState.zzmg = this.zzpB.zzny & (this.zzpB.zzmg ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoq = this.zzpB.zzmz & (this.zzpB.zzoq ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoq ^= this.zzpB.zzoj;
        cipherState = this.zzpB;
        cipherState.zzoq |= this.zzpB.zzop;
        cipherState = this.zzpB;
        cipherState.zzoq ^= this.zzpB.zzoD;
        cipherState = this.zzpB;
        cipherState.zzoq = this.zzpB.zzmR & (this.zzpB.zzoq ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoq ^= this.zzpB.zzoH;
        cipherState = this.zzpB;
        cipherState.zzmQ ^= this.zzpB.zzoq;
        cipherState = this.zzpB;
        // zzmQ has just been updated, and the steps from here to the zzoh update finish the
        // temporaries left by the opening group. zzox, zzpk, zzmT, zzpl, zzps, zzpp, zzpo, zzpq,
        // zzpr, zzpj, zzmf, zzoE, zzoK, zzoR, zzmJ, zzpn, zzpm, zzoM and zznE are still as that
        // group left them. Inserting a write to any of them earlier would change what this group
        // computes.
        cipherState.zzox &= this.zzpB.zzmQ;
        cipherState = this.zzpB;
        cipherState.zzox ^= this.zzpB.zzoK;
        cipherState = this.zzpB;
        cipherState.zzox = this.zzpB.zzmI & (this.zzpB.zzox ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpk |= this.zzpB.zzmQ;
        cipherState = this.zzpB;
        cipherState.zzpk ^= this.zzpB.zzoK;
        cipherState = this.zzpB;
        cipherState.zznu ^= this.zzpB.zzpk;
        cipherState = this.zzpB;
        cipherState.zzmT &= this.zzpB.zzmQ ^ -1;
        cipherState = this.zzpB;
        cipherState.zzmT ^= this.zzpB.zzoE;
        cipherState = this.zzpB;
        cipherState.zzmT &= this.zzpB.zzmI;
        cipherState = this.zzpB;
        cipherState.zzpk = this.zzpB.zzpl & this.zzpB.zzmQ;
        cipherState = this.zzpB;
        cipherState.zzpk ^= this.zzpB.zzoR;
        cipherState = this.zzpB;
        cipherState.zzox ^= this.zzpB.zzpk;
        cipherState = this.zzpB;
        cipherState.zzox = this.zzpB.zzny & (this.zzpB.zzox ^ -1);
        cipherState = this.zzpB;
        cipherState.zzox ^= this.zzpB.zznu;
        cipherState = this.zzpB;
        // zznv takes in this combined value. It is used as a mask for the first time after zzml is
        // updated, when zzoc, zzoo, zzns, zzpd, zzpe, zzlT and zzmT are masked by it.
        cipherState.zznv ^= this.zzpB.zzox;
        cipherState = this.zzpB;
        cipherState.zzox = this.zzpB.zzmQ & this.zzpB.zzoE;
        cipherState = this.zzpB;
        cipherState.zzox ^= this.zzpB.zzmY;
        cipherState = this.zzpB;
        cipherState.zzps = this.zzpB.zzmQ & (this.zzpB.zzps ^ -1);
        cipherState = this.zzpB;
        cipherState.zzps ^= this.zzpB.zzlV;
        cipherState = this.zzpB;
        cipherState.zzps = this.zzpB.zzmI & (this.zzpB.zzps ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpp &= this.zzpB.zzmQ;
        cipherState = this.zzpB;
        cipherState.zzpp ^= this.zzpB.zzpn;
        cipherState = this.zzpB;
        cipherState.zzpp = this.zzpB.zzmI & (this.zzpB.zzpp ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpp ^= this.zzpB.zzox;
        cipherState = this.zzpB;
        cipherState.zzox = this.zzpB.zzpo & this.zzpB.zzmQ;
        cipherState = this.zzpB;
        cipherState.zzox ^= this.zzpB.zzpq;
        cipherState = this.zzpB;
        cipherState.zzox &= this.zzpB.zzmI;
        cipherState = this.zzpB;
        cipherState.zzpq = this.zzpB.zzmQ | this.zzpB.zzmY;
        cipherState = this.zzpB;
        cipherState.zzpq ^= this.zzpB.zznE;
        cipherState = this.zzpB;
        cipherState.zzpn = this.zzpB.zzmQ & (this.zzpB.zznE ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpn ^= this.zzpB.zzoM;
        cipherState = this.zzpB;
        cipherState.zzpn &= this.zzpB.zzmI;
        cipherState = this.zzpB;
        cipherState.zzpn ^= this.zzpB.zzpq;
        cipherState = this.zzpB;
        cipherState.zzpr &= this.zzpB.zzmQ ^ -1;
        cipherState = this.zzpB;
        cipherState.zzpr ^= this.zzpB.zzoE;
        cipherState = this.zzpB;
        cipherState.zzpl = this.zzpB.zzmQ & (this.zzpB.zzpl ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpl ^= this.zzpB.zzmY;
        cipherState = this.zzpB;
        cipherState.zzps ^= this.zzpB.zzpl;
        cipherState = this.zzpB;
        cipherState.zzps = this.zzpB.zzny & (this.zzpB.zzps ^ -1);
        cipherState = this.zzpB;
        cipherState.zzps ^= this.zzpB.zzpn;
        cipherState = this.zzpB;
        cipherState.zzps ^= this.zzpB.zzmR;
        cipherState = this.zzpB;
        cipherState.zzpj = this.zzpB.zzmQ & (this.zzpB.zzpj ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpj ^= this.zzpB.zznE;
        cipherState = this.zzpB;
        cipherState.zzmT ^= this.zzpB.zzpj;
        cipherState = this.zzpB;
        cipherState.zzmf &= this.zzpB.zzmQ;
        cipherState = this.zzpB;
        cipherState.zzmf ^= this.zzpB.zzmJ;
        cipherState = this.zzpB;
        cipherState.zzox ^= this.zzpB.zzmf;
        cipherState = this.zzpB;
        cipherState.zzox = this.zzpB.zzny & (this.zzpB.zzox ^ -1);
        cipherState = this.zzpB;
        cipherState.zzox ^= this.zzpB.zzpp;
        cipherState = this.zzpB;
        cipherState.zzlX ^= this.zzpB.zzox;
        cipherState = this.zzpB;
        cipherState.zzpo &= this.zzpB.zzmQ;
        cipherState = this.zzpB;
        cipherState.zzpo ^= this.zzpB.zzpm;
        cipherState = this.zzpB;
        cipherState.zzpo = this.zzpB.zzmI & (this.zzpB.zzpo ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpo ^= this.zzpB.zzpr;
        cipherState = this.zzpB;
        cipherState.zzpo &= this.zzpB.zzny;
        cipherState = this.zzpB;
        cipherState.zzpo ^= this.zzpB.zzmT;
        cipherState = this.zzpB;
        // zzoh changes here, after its last use as a mask in the zzmD group. The later masks in
        // the zzmD-update group and the zzmn group read this new value.
        cipherState.zzoh ^= this.zzpB.zzpo;
        cipherState = this.zzpB;
        cipherState.zznF = this.zzpB.zzmz & (this.zzpB.zznF ^ -1);
        cipherState = this.zzpB;
        cipherState.zznF ^= this.zzpB.zznd;
        cipherState = this.zzpB;
        cipherState.zznF &= this.zzpB.zzop ^ -1;
        cipherState = this.zzpB;
        cipherState.zznd = this.zzpB.zzmz & (this.zzpB.zzmr ^ -1);
        cipherState = this.zzpB;
        cipherState.zznd ^= this.zzpB.zzow;
        cipherState = this.zzpB;
        cipherState.zznd &= this.zzpB.zzmP;
        cipherState = this.zzpB;
        cipherState.zznd ^= this.zzpB.zzoo;
        cipherState = this.zzpB;
        cipherState.zzoo = this.zzpB.zzmz & (this.zzpB.zzoV ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoo ^= this.zzpB.zzoi;
        cipherState = this.zzpB;
        cipherState.zznN ^= this.zzpB.zzoo;
        cipherState = this.zzpB;
        cipherState.zzoX ^= this.zzpB.zznN;
        cipherState = this.zzpB;
        cipherState.zzmS ^= this.zzpB.zzoX;
        cipherState = this.zzpB;
        // zzom is updated after its earlier use in the third chain. From here, masks on zzom, such
        // as those in the zzoa group for zzlO, zznh, zznj and zzpc, see the new value.
        cipherState.zzom ^= this.zzpB.zzmS;
        cipherState = this.zzpB;
        cipherState.zzoi &= this.zzpB.zzmz;
        cipherState = this.zzpB;
        cipherState.zzoi ^= this.zzpB.zzmr;
        cipherState = this.zzpB;
        cipherState.zzoi |= this.zzpB.zzmP;
        cipherState = this.zzpB;
        cipherState.zzoi ^= this.zzpB.zzlQ;
        cipherState = this.zzpB;
        cipherState.zzoi &= this.zzpB.zznl ^ -1;
        cipherState = this.zzpB;
        cipherState.zzoi ^= this.zzpB.zznd;
        cipherState = this.zzpB;
        cipherState.zznA ^= this.zzpB.zzoi;
        cipherState = this.zzpB;
        cipherState.zzoe ^= this.zzpB.zznA;
        cipherState = this.zzpB;
        cipherState.zznA = this.zzpB.zzoe | this.zzpB.zzmu;
        cipherState = this.zzpB;
        cipherState.zzoi = this.zzpB.zzoL & (this.zzpB.zzoe ^ -1);
        cipherState = this.zzpB;
        cipherState.zznb = this.zzpB.zzmz & (this.zzpB.zznb ^ -1);
        cipherState = this.zzpB;
        cipherState.zznb ^= this.zzpB.zzok;
        cipherState = this.zzpB;
        cipherState.zzol ^= this.zzpB.zznb;
        cipherState = this.zzpB;
        cipherState.zzol |= this.zzpB.zznl;
        cipherState = this.zzpB;
        cipherState.zzol ^= this.zzpB.zznU;
        cipherState = this.zzpB;
        cipherState.zzmo ^= this.zzpB.zzol;
        cipherState = this.zzpB;
        // zzmW takes in the zzmo chain. The new zzmW is then combined with zzlU, zzmy, zzms and
        // zzmc into many temporaries before zzmq is updated.
        cipherState.zzmW ^= this.zzpB.zzmo;
        cipherState = this.zzpB;
        cipherState.zzmo = this.zzpB.zzmW & (this.zzpB.zzlU ^ -1);
        cipherState = this.zzpB;
        cipherState.zzol = this.zzpB.zzmW & this.zzpB.zzlU;
        cipherState = this.zzpB;
        cipherState.zzol ^= this.zzpB.zzmy;
        cipherState = this.zzpB;
        cipherState.zznU = this.zzpB.zzmW & this.zzpB.zzou;
        cipherState = this.zzpB;
        cipherState.zznb = this.zzpB.zzmW & this.zzpB.zzlU;
        cipherState = this.zzpB;
        cipherState.zznb ^= this.zzpB.zzoy;
        cipherState = this.zzpB;
        cipherState.zzok = this.zzpB.zzms & (this.zzpB.zzmW ^ -1);
        cipherState = this.zzpB;
        cipherState.zznd = this.zzpB.zzmW & (this.zzpB.zzmc ^ -1);
        cipherState = this.zzpB;
        cipherState.zzlQ = this.zzpB.zzmW & this.zzpB.zznn;
        cipherState = this.zzpB;
        cipherState.zzlQ ^= this.zzpB.zzou;
        cipherState = this.zzpB;
        cipherState.zzmS = this.zzpB.zzmW & (this.zzpB.zzlU ^ -1);
        cipherState = this.zzpB;
        cipherState.zzmS ^= this.zzpB.zzou;
        cipherState = this.zzpB;
        cipherState.zzoX = this.zzpB.zzmW & (this.zzpB.zzmy ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoX ^= this.zzpB.zzoy;
        cipherState = this.zzpB;
        cipherState.zznN = this.zzpB.zzmN ^ this.zzpB.zzmW;
        cipherState = this.zzpB;
        cipherState.zzoo = this.zzpB.zzmW | this.zzpB.zzms;
        cipherState = this.zzpB;
        // zzow = (zzmW | zzms) & ~zzms reduces to zzmW & ~zzms. Example: zzmW=0110 and zzms=1100
        // give zzoo=1110 and zzow=0010, which is the same as 0110 & 0011. zzow stays unchanged
        // until zzmk is combined with it.
        cipherState.zzow = this.zzpB.zzoo & (this.zzpB.zzms ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpo = this.zzpB.zzmc | this.zzpB.zzoo;
        cipherState = this.zzpB;
        cipherState.zzmT = this.zzpB.zzoo & (this.zzpB.zzmc ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpr = this.zzpB.zzmW & this.zzpB.zzms;
        cipherState = this.zzpB;
        // zzpm = zzms & ~(zzmW & zzms) reduces to zzms & ~zzmW. Example: zzms=1100 and zzmW=0110
        // give zzpr=0100 and zzpm=1000.
        cipherState.zzpm = this.zzpB.zzms & (this.zzpB.zzpr ^ -1);
        cipherState = this.zzpB;
        cipherState.zzox = this.zzpB.zzpm & (this.zzpB.zzmc ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpp = this.zzpB.zzmc | this.zzpB.zzpm;
        cipherState = this.zzpB;
        cipherState.zzmf = this.zzpB.zzoy ^ this.zzpB.zzmW;
        cipherState = this.zzpB;
        // zzmW & zzlU is copied into zzol, zznb, zzmJ and zzpq. Neither input changes between the
        // copies, so all four start equal and then diverge through different XORs and masks.
        cipherState.zzmJ = this.zzpB.zzmW & this.zzpB.zzlU;
        cipherState = this.zzpB;
        cipherState.zzpj = this.zzpB.zzmW ^ this.zzpB.zzms;
        cipherState = this.zzpB;
        cipherState.zznE = this.zzpB.zzmW & (this.zzpB.zzou ^ -1);
        cipherState = this.zzpB;
        cipherState.zznE ^= this.zzpB.zzlU;
        cipherState = this.zzpB;
        cipherState.zzmN = this.zzpB.zzmW & (this.zzpB.zzmN ^ -1);
        cipherState = this.zzpB;
        cipherState.zzmN ^= this.zzpB.zzmy;
        cipherState = this.zzpB;
        cipherState.zzpn = this.zzpB.zzmW & this.zzpB.zznn;
        cipherState = this.zzpB;
        cipherState.zzpn ^= this.zzpB.zzlU;
        cipherState = this.zzpB;
        cipherState.zzpl = this.zzpB.zzmW & (this.zzpB.zzms ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpl &= this.zzpB.zzmc ^ -1;
        cipherState = this.zzpB;
        cipherState.zzoE = this.zzpB.zzmW & this.zzpB.zzoW;
        cipherState = this.zzpB;
        cipherState.zzoE ^= this.zzpB.zzou;
        cipherState = this.zzpB;
        cipherState.zzpq = this.zzpB.zzmW & this.zzpB.zzlU;
        cipherState = this.zzpB;
        cipherState.zzpq ^= this.zzpB.zzou;
        cipherState = this.zzpB;
        cipherState.zzou = this.zzpB.zzmz & (this.zzpB.zzmr ^ -1);
        cipherState = this.zzpB;
        cipherState.zzou ^= this.zzpB.zznW;
        cipherState = this.zzpB;
        cipherState.zznF ^= this.zzpB.zzou;
        cipherState = this.zzpB;
        cipherState.zzme ^= this.zzpB.zznF;
        cipherState = this.zzpB;
        // zzmq takes in zzme. The steps that follow use the new zzmq together with the fixed masks
        // zzmO and zzmG, which are never assigned in zzc.
        cipherState.zzmq ^= this.zzpB.zzme;
        cipherState = this.zzpB;
        cipherState.zzme = this.zzpB.zzmq & (this.zzpB.zzlU ^ -1);
        cipherState = this.zzpB;
        cipherState.zzme ^= this.zzpB.zzol;
        cipherState = this.zzpB;
        cipherState.zzpn &= this.zzpB.zzmq ^ -1;
        cipherState = this.zzpB;
        cipherState.zzpn ^= this.zzpB.zzmf;
        cipherState = this.zzpB;
        cipherState.zzmf = this.zzpB.zznU & (this.zzpB.zzmq ^ -1);
        cipherState = this.zzpB;
        cipherState.zzmf ^= this.zzpB.zzmy;
        cipherState = this.zzpB;
        cipherState.zzmf &= this.zzpB.zzmO ^ -1;
        cipherState = this.zzpB;
        cipherState.zzoE &= this.zzpB.zzmq ^ -1;
        cipherState = this.zzpB;
        cipherState.zzoE ^= this.zzpB.zzmJ;
        cipherState = this.zzpB;
        cipherState.zzoy |= this.zzpB.zzmq;
        cipherState = this.zzpB;
        cipherState.zzoy ^= this.zzpB.zznb;
        cipherState = this.zzpB;
        cipherState.zzoy &= this.zzpB.zzmO ^ -1;
        cipherState = this.zzpB;
        cipherState.zznb = this.zzpB.zzpq & (this.zzpB.zzmq ^ -1);
        cipherState = this.zzpB;
        cipherState.zznb ^= this.zzpB.zznn;
        cipherState = this.zzpB;
        cipherState.zznb &= this.zzpB.zzmO ^ -1;
        cipherState = this.zzpB;
        cipherState.zznn = this.zzpB.zzoW & (this.zzpB.zzmq ^ -1);
        cipherState = this.zzpB;
        cipherState.zznn ^= this.zzpB.zzpq;
        cipherState = this.zzpB;
        cipherState.zznn &= this.zzpB.zzmO ^ -1;
        cipherState = this.zzpB;
        cipherState.zznn ^= this.zzpB.zzoE;
        cipherState = this.zzpB;
        // Keeps the bits of zzmG where zznn is 0. zzmG has every bit set only if all are allowed,
        // so with zzmG=1111 and zznn=0101 the result is 1010.
        cipherState.zznn = this.zzpB.zzmG & (this.zzpB.zznn ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoE = this.zzpB.zzmq & (this.zzpB.zzlU ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoE ^= this.zzpB.zzoW;
        cipherState = this.zzpB;
        cipherState.zzoW = this.zzpB.zzlQ & (this.zzpB.zzmq ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoW ^= this.zzpB.zzmN;
        cipherState = this.zzpB;
        cipherState.zznb ^= this.zzpB.zzoW;
        cipherState = this.zzpB;
        cipherState.zznb = this.zzpB.zzmG & (this.zzpB.zznb ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoW = this.zzpB.zzmi & (this.zzpB.zzmq ^ -1);
        cipherState = this.zzpB;
        cipherState.zzmN = this.zzpB.zzmq | this.zzpB.zznN;
        cipherState = this.zzpB;
        cipherState.zzmN &= this.zzpB.zzmO ^ -1;
        cipherState = this.zzpB;
        cipherState.zzoX |= this.zzpB.zzmq;
        cipherState = this.zzpB;
        cipherState.zzoX ^= this.zzpB.zzmS;
        cipherState = this.zzpB;
        cipherState.zzoX |= this.zzpB.zzmO;
        cipherState = this.zzpB;
        cipherState.zzoX ^= this.zzpB.zzme;
        cipherState = this.zzpB;
        cipherState.zznn ^= this.zzpB.zzoX;
        cipherState = this.zzpB;
        // zzlP takes in zznn. zznn is then reused for zzmq & zzmo in the very next step.
        cipherState.zzlP ^= this.zzpB.zznn;
        cipherState = this.zzpB;
        cipherState.zznn = this.zzpB.zzmq & this.zzpB.zzmo;
        cipherState = this.zzpB;
        cipherState.zznn &= this.zzpB.zzmO ^ -1;
        cipherState = this.zzpB;
        cipherState.zznn ^= this.zzpB.zzoE;
        cipherState = this.zzpB;
        cipherState.zznn = this.zzpB.zzmG & (this.zzpB.zznn ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoE = this.zzpB.zznE & (this.zzpB.zzmq ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoE ^= this.zzpB.zzol;
        cipherState = this.zzpB;
        cipherState.zzmN ^= this.zzpB.zzoE;
        cipherState = this.zzpB;
        cipherState.zznb ^= this.zzpB.zzmN;
        cipherState = this.zzpB;
        cipherState.zzoQ ^= this.zzpB.zznb;
        cipherState = this.zzpB;
        cipherState.zznU = this.zzpB.zzmq & (this.zzpB.zznU ^ -1);
        cipherState = this.zzpB;
        cipherState.zznU ^= this.zzpB.zznE;
        cipherState = this.zzpB;
        cipherState.zzmf ^= this.zzpB.zznU;
        cipherState = this.zzpB;
        cipherState.zznN = this.zzpB.zzmq & (this.zzpB.zznN ^ -1);
        cipherState = this.zzpB;
        cipherState.zznN ^= this.zzpB.zzol;
        cipherState = this.zzpB;
        cipherState.zzoy ^= this.zzpB.zznN;
        cipherState = this.zzpB;
        cipherState.zzoy = this.zzpB.zzmG & (this.zzpB.zzoy ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoy ^= this.zzpB.zzmf;
        cipherState = this.zzpB;
        cipherState.zzlR ^= this.zzpB.zzoy;
        cipherState = this.zzpB;
        cipherState.zzmo &= this.zzpB.zzmq;
        cipherState = this.zzpB;
        cipherState.zzmo ^= this.zzpB.zzlQ;
        cipherState = this.zzpB;
        cipherState.zzmo |= this.zzpB.zzmO;
        cipherState = this.zzpB;
        cipherState.zzmo ^= this.zzpB.zzpn;
        cipherState = this.zzpB;
        cipherState.zznn ^= this.zzpB.zzmo;
        cipherState = this.zzpB;
        cipherState.zzmj ^= this.zzpB.zznn;
        cipherState = this.zzpB;
        // The new zzmj and zzps are split into masks. zznn = ps | mj, zzmo = ps ^ mj, zzpn = ps &
        // ~mj, zzlQ = zzpn | mj (equal to zznn), zzoy = mj & ~ps, and zzmf and zznN both equal mj
        // & ps. Example: ps=1100 and mj=1010 give 1110, 0110, 0100, 1110, 0010, 1000 and 1000.
        cipherState.zznn = this.zzpB.zzps | this.zzpB.zzmj;
        cipherState = this.zzpB;
        cipherState.zzmo = this.zzpB.zzps ^ this.zzpB.zzmj;
        cipherState = this.zzpB;
        cipherState.zzpn = this.zzpB.zzps & (this.zzpB.zzmj ^ -1);
        cipherState = this.zzpB;
        cipherState.zzlQ = this.zzpB.zzpn | this.zzpB.zzmj;
        cipherState = this.zzpB;
        cipherState.zzoy = this.zzpB.zzmj & (this.zzpB.zzps ^ -1);
        cipherState = this.zzpB;
        cipherState.zzmf = this.zzpB.zzmj & (this.zzpB.zzoy ^ -1);
        cipherState = this.zzpB;
        cipherState.zznN = this.zzpB.zzmj & this.zzpB.zzps;
        cipherState = this.zzpB;
        // zzng takes zzlN as the third chain left it. Together with zzoa, which is still its entry
        // value, this leads through zznX and zznL into zzmF.
        cipherState.zzng ^= this.zzpB.zzlN;
        cipherState = this.zzpB;
        cipherState.zznX ^= this.zzpB.zzng;
        cipherState = this.zzpB;
        cipherState.zznX = this.zzpB.zzoa & (this.zzpB.zznX ^ -1);
        cipherState = this.zzpB;
        cipherState.zznX ^= this.zzpB.zznD;
        cipherState = this.zzpB;
        cipherState.zznL ^= this.zzpB.zznX;
        cipherState = this.zzpB;
        cipherState.zzmF ^= this.zzpB.zznL;
        cipherState = this.zzpB;
        cipherState.zznL = this.zzpB.zzmF & (this.zzpB.zzop ^ -1);
        cipherState = this.zzpB;
        cipherState.zznX = this.zzpB.zznL & (this.zzpB.zzof ^ -1);
        cipherState = this.zzpB;
        // zznX is taken from zznL & ~zzof before zznL itself is narrowed the same way, so both
        // hold equal values after this step. They then diverge through different XORs.
        cipherState.zznL &= this.zzpB.zzof ^ -1;
        cipherState = this.zzpB;
        cipherState.zznD = this.zzpB.zzop | this.zzpB.zzmF;
        cipherState = this.zzpB;
        cipherState.zzng = this.zzpB.zzof | this.zzpB.zznD;
        cipherState = this.zzpB;
        // (zzof | zznD) ^ zznD reduces to zzof & ~zznD, with zznD = zzop | zzmF. Example:
        // zzof=1010 and zznD=1100 give 1110 ^ 1100 = 0010, which matches 1010 & 0011.
        cipherState.zzng ^= this.zzpB.zznD;
        cipherState = this.zzpB;
        cipherState.zznr ^= this.zzpB.zzng;
        cipherState = this.zzpB;
        cipherState.zznr |= this.zzpB.zzmx;
        cipherState = this.zzpB;
        cipherState.zzng = this.zzpB.zznD & (this.zzpB.zzop ^ -1);
        cipherState = this.zzpB;
        cipherState.zzng |= this.zzpB.zzof;
        cipherState = this.zzpB;
        cipherState.zznL ^= this.zzpB.zznD;
        cipherState = this.zzpB;
        cipherState.zznL = this.zzpB.zzmR & (this.zzpB.zznL ^ -1);
        cipherState = this.zzpB;
        cipherState.zznL ^= this.zzpB.zzop;
        cipherState = this.zzpB;
        cipherState.zzoT ^= this.zzpB.zznL;
        cipherState = this.zzpB;
        cipherState.zzoT |= this.zzpB.zznR;
        cipherState = this.zzpB;
        cipherState.zznL = this.zzpB.zzop & (this.zzpB.zzmF ^ -1);
        cipherState = this.zzpB;
        cipherState.zznI ^= this.zzpB.zznL;
        cipherState = this.zzpB;
        cipherState.zznI &= this.zzpB.zzmR;
        cipherState = this.zzpB;
        cipherState.zznr ^= this.zzpB.zznI;
        cipherState = this.zzpB;
        cipherState.zznr &= this.zzpB.zznR ^ -1;
        cipherState = this.zzpB;
        cipherState.zznI = this.zzpB.zznL & (this.zzpB.zzof ^ -1);
        cipherState = this.zzpB;
        cipherState.zznI &= this.zzpB.zzmR ^ -1;
        cipherState = this.zzpB;
        cipherState.zznI |= this.zzpB.zzmx;
        cipherState = this.zzpB;
        cipherState.zznL &= this.zzpB.zzof ^ -1;
        cipherState = this.zzpB;
        cipherState.zznL ^= this.zzpB.zznD;
        cipherState = this.zzpB;
        cipherState.zznK ^= this.zzpB.zznL;
        cipherState = this.zzpB;
        cipherState.zznK |= this.zzpB.zzmx;
        cipherState = this.zzpB;
        // zznL is reused for zzmF ^ zzop, after its previous value was XORed into zznK. It then
        // feeds zzlN, zznX, zzmN and the later update of zzof.
        cipherState.zznL = this.zzpB.zzmF ^ this.zzpB.zzop;
        cipherState = this.zzpB;
        cipherState.zzlN = this.zzpB.zzof | this.zzpB.zznL;
        cipherState = this.zzpB;
        cipherState.zzlN ^= this.zzpB.zznD;
        cipherState = this.zzpB;
        cipherState.zzol = this.zzpB.zzmR & (this.zzpB.zzlN ^ -1);
        cipherState = this.zzpB;
        cipherState.zznX ^= this.zzpB.zznL;
        cipherState = this.zzpB;
        cipherState.zznX |= this.zzpB.zzmR;
        cipherState = this.zzpB;
        cipherState.zznU = this.zzpB.zzmF & this.zzpB.zzop;
        cipherState = this.zzpB;
        cipherState.zznh ^= this.zzpB.zznU;
        cipherState = this.zzpB;
        cipherState.zznh |= this.zzpB.zzmx;
        cipherState = this.zzpB;
        cipherState.zznE = this.zzpB.zznU & (this.zzpB.zzof ^ -1);
        cipherState = this.zzpB;
        cipherState.zznE ^= this.zzpB.zznD;
        cipherState = this.zzpB;
        cipherState.zznE |= this.zzpB.zzmx;
        cipherState = this.zzpB;
        cipherState.zznb = this.zzpB.zzof | this.zzpB.zznU;
        cipherState = this.zzpB;
        // (zzof | zznU) ^ zznU reduces to zzof & ~zznU, where zznU = zzmF & zzop. Example:
        // zzof=1010 and zznU=1100 give 0010.
        cipherState.zznb ^= this.zzpB.zznU;
        cipherState = this.zzpB;
        cipherState.zzoU ^= this.zzpB.zznb;
        cipherState = this.zzpB;
        cipherState.zzoU |= this.zzpB.zzmx;
        cipherState = this.zzpB;
        cipherState.zznb = this.zzpB.zznU & this.zzpB.zzmR;
        cipherState = this.zzpB;
        cipherState.zzmN = this.zzpB.zzof | this.zzpB.zznU;
        cipherState = this.zzpB;
        cipherState.zzmN ^= this.zzpB.zznL;
        cipherState = this.zzpB;
        cipherState.zznb ^= this.zzpB.zzmN;
        cipherState = this.zzpB;
        cipherState.zznI ^= this.zzpB.zznb;
        cipherState = this.zzpB;
        cipherState.zznb = this.zzpB.zzop & (this.zzpB.zznU ^ -1);
        cipherState = this.zzpB;
        cipherState.zzmN = this.zzpB.zzof | this.zzpB.zznb;
        cipherState = this.zzpB;
        cipherState.zzmN = this.zzpB.zzmR & (this.zzpB.zzmN ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoE = this.zzpB.zzof | this.zzpB.zznb;
        cipherState = this.zzpB;
        cipherState.zzoE ^= this.zzpB.zznD;
        cipherState = this.zzpB;
        cipherState.zzmN ^= this.zzpB.zzoE;
        cipherState = this.zzpB;
        cipherState.zznE ^= this.zzpB.zzmN;
        cipherState = this.zzpB;
        cipherState.zznE &= this.zzpB.zznR ^ -1;
        cipherState = this.zzpB;
        cipherState.zzng ^= this.zzpB.zznb;
        cipherState = this.zzpB;
        cipherState.zzoN ^= this.zzpB.zzng;
        cipherState = this.zzpB;
        cipherState.zznh ^= this.zzpB.zzoN;
        cipherState = this.zzpB;
        cipherState.zzoT ^= this.zzpB.zznh;
        cipherState = this.zzpB;
        // zzmk takes in zzoT. The new zzmk is then combined with zzow, zzoo, zzpr, zzpj and zzmW,
        // which are still as the zzmW group left them.
        cipherState.zzmk ^= this.zzpB.zzoT;
        cipherState = this.zzpB;
        cipherState.zzoT = this.zzpB.zzow ^ this.zzpB.zzmk;
        cipherState = this.zzpB;
        cipherState.zznh = this.zzpB.zzmc | this.zzpB.zzoT;
        cipherState = this.zzpB;
        cipherState.zzoN = this.zzpB.zzoT & this.zzpB.zzmc;
        cipherState = this.zzpB;
        // (zzoT & zzmc) ^ zzoT reduces to zzoT & ~zzmc. The next step then keeps the bits of zzlU
        // outside that value. Example: zzoT=0110 and zzmc=0011 give 0100.
        cipherState.zzoN ^= this.zzpB.zzoT;
        cipherState = this.zzpB;
        cipherState.zzoN = this.zzpB.zzlU & (this.zzpB.zzoN ^ -1);
        cipherState = this.zzpB;
        // zzoT is reused after being read by zznh and zzoN. Its new value, based on zzoo = zzmW |
        // zzms from the zzmW group, is later ORed back in through zzpj.
        cipherState.zzoT = this.zzpB.zzmk & (this.zzpB.zzpr ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoT ^= this.zzpB.zzoo;
        cipherState = this.zzpB;
        cipherState.zznd ^= this.zzpB.zzoT;
        cipherState = this.zzpB;
        cipherState.zznd = this.zzpB.zzlU & (this.zzpB.zznd ^ -1);
        cipherState = this.zzpB;
        cipherState.zznb = this.zzpB.zzmk & this.zzpB.zzpj;
        cipherState = this.zzpB;
        cipherState.zznb ^= this.zzpB.zzoo;
        cipherState = this.zzpB;
        cipherState.zznb |= this.zzpB.zzmc;
        cipherState = this.zzpB;
        cipherState.zzmN = this.zzpB.zzmk & (this.zzpB.zzoo ^ -1);
        cipherState = this.zzpB;
        cipherState.zzmN ^= this.zzpB.zzok;
        cipherState = this.zzpB;
        cipherState.zznh ^= this.zzpB.zzmN;
        cipherState = this.zzpB;
        cipherState.zznh = this.zzpB.zzlU & (this.zzpB.zznh ^ -1);
        cipherState = this.zzpB;
        cipherState.zzmN = this.zzpB.zzmk & this.zzpB.zzmW;
        cipherState = this.zzpB;
        cipherState.zznb ^= this.zzpB.zzmN;
        cipherState = this.zzpB;
        cipherState.zznh ^= this.zzpB.zznb;
        cipherState = this.zzpB;
        cipherState.zznh &= this.zzpB.zzmA;
        cipherState = this.zzpB;
        cipherState.zznb = this.zzpB.zzmk & (this.zzpB.zzpr ^ -1);
        cipherState = this.zzpB;
        cipherState.zznb ^= this.zzpB.zzok;
        cipherState = this.zzpB;
        cipherState.zzpl ^= this.zzpB.zznb;
        cipherState = this.zzpB;
        cipherState.zznd ^= this.zzpB.zzpl;
        cipherState = this.zzpB;
        cipherState.zznd &= this.zzpB.zzmA;
        cipherState = this.zzpB;
        cipherState.zzpl = this.zzpB.zzmk & this.zzpB.zzmW;
        cipherState = this.zzpB;
        cipherState.zzpl ^= this.zzpB.zzms;
        cipherState = this.zzpB;
        cipherState.zzox ^= this.zzpB.zzpl;
        cipherState = this.zzpB;
        cipherState.zzox &= this.zzpB.zzlU;
        cipherState = this.zzpB;
        cipherState.zzpl = this.zzpB.zzmk & (this.zzpB.zzoo ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpl ^= this.zzpB.zzow;
        cipherState = this.zzpB;
        cipherState.zzox ^= this.zzpB.zzpl;
        cipherState = this.zzpB;
        cipherState.zzox = this.zzpB.zzmA & (this.zzpB.zzox ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpj = this.zzpB.zzmk & (this.zzpB.zzpj ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpj ^= this.zzpB.zzpr;
        cipherState = this.zzpB;
        cipherState.zzmT ^= this.zzpB.zzpj;
        cipherState = this.zzpB;
        cipherState.zzpj = this.zzpB.zzmk & this.zzpB.zzoo;
        cipherState = this.zzpB;
        cipherState.zzpj ^= this.zzpB.zzpm;
        cipherState = this.zzpB;
        cipherState.zzpp ^= this.zzpB.zzpj;
        cipherState = this.zzpB;
        cipherState.zzpp &= this.zzpB.zzlU;
        cipherState = this.zzpB;
        cipherState.zzns ^= this.zzpB.zzpj;
        cipherState = this.zzpB;
        cipherState.zznq ^= this.zzpB.zzns;
        cipherState = this.zzpB;
        cipherState.zzox ^= this.zzpB.zznq;
        cipherState = this.zzpB;
        cipherState.zzox ^= this.zzpB.zzof;
        cipherState = this.zzpB;
        cipherState.zznq = this.zzpB.zzmk & this.zzpB.zzmW;
        cipherState = this.zzpB;
        cipherState.zznq ^= this.zzpB.zzmW;
        cipherState = this.zzpB;
        cipherState.zznq &= this.zzpB.zzmc;
        cipherState = this.zzpB;
        cipherState.zznq = this.zzpB.zzlU & (this.zzpB.zznq ^ -1);
        cipherState = this.zzpB;
        cipherState.zznq ^= this.zzpB.zzmT;
        cipherState = this.zzpB;
        cipherState.zzmT = this.zzpB.zzmk & (this.zzpB.zzoo ^ -1);
        cipherState = this.zzpB;
        cipherState.zzmT ^= this.zzpB.zzoo;
        cipherState = this.zzpB;
        cipherState.zzpo ^= this.zzpB.zzmT;
        cipherState = this.zzpB;
        cipherState.zzpo &= this.zzpB.zzlU;
        cipherState = this.zzpB;
        cipherState.zzpo = this.zzpB.zzmA & (this.zzpB.zzpo ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpo ^= this.zzpB.zznq;
        cipherState = this.zzpB;
        // zzmt is updated for the first time here. Masks taken from zzmt earlier, such as in the
        // second chain, used its entry value.
        cipherState.zzmt ^= this.zzpB.zzpo;
        cipherState = this.zzpB;
        cipherState.zzpo = this.zzpB.zzmt & (this.zzpB.zzoQ ^ -1);
        cipherState = this.zzpB;
        cipherState.zznq = this.zzpB.zzmt & (this.zzpB.zzoQ ^ -1);
        cipherState = this.zzpB;
        // zzpo, zznq and zzmT all receive zzmt & ~zzoQ as separate starting copies. zzoo becomes
        // zzoQ & ~zzmt, and zzns becomes zzoQ | zzmt. Example: zzmt=1100 and zzoQ=1010 give 0100
        // for the copies, 1110 ^ 1100 = 0010 for zzoo and 1110 for zzns.
        cipherState.zzmT = this.zzpB.zzmt & (this.zzpB.zzoQ ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoo = this.zzpB.zzoQ | this.zzpB.zzmt;
        cipherState = this.zzpB;
        cipherState.zzoo ^= this.zzpB.zzmt;
        cipherState = this.zzpB;
        cipherState.zzns = this.zzpB.zzoQ | this.zzpB.zzmt;
        cipherState = this.zzpB;
        cipherState.zzpj = this.zzpB.zzmk & (this.zzpB.zzmW ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpj ^= this.zzpB.zzow;
        cipherState = this.zzpB;
        cipherState.zzow = this.zzpB.zzpj ^ this.zzpB.zzmc;
        cipherState = this.zzpB;
        cipherState.zzpp ^= this.zzpB.zzow;
        cipherState = this.zzpB;
        cipherState.zznd ^= this.zzpB.zzpp;
        cipherState = this.zzpB;
        cipherState.zzmL ^= this.zzpB.zznd;
        cipherState = this.zzpB;
        // The new zzmL and zzlR are split: zznd = lR | mL, zzpp = mL & lR, zzow = mL ^ lR, zzpm =
        // lR & ~mL, zzpr = lR & ~zzpm (equal to zzpp), zzpl = mL & ~lR, and zznb = lR | zzpl
        // (equal to zznd). Example: lR=1100 and mL=1010 give 1110, 1000, 0110, 0100, 1000, 0010
        // and 1110.
        cipherState.zznd = this.zzpB.zzlR | this.zzpB.zzmL;
        cipherState = this.zzpB;
        cipherState.zzpp = this.zzpB.zzmL & this.zzpB.zzlR;
        cipherState = this.zzpB;
        cipherState.zzow = this.zzpB.zzmL ^ this.zzpB.zzlR;
        cipherState = this.zzpB;
        cipherState.zzpm = this.zzpB.zzlR & (this.zzpB.zzmL ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpr = this.zzpB.zzlR & (this.zzpB.zzpm ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpl = this.zzpB.zzmL & (this.zzpB.zzlR ^ -1);
        cipherState = this.zzpB;
        cipherState.zznb = this.zzpB.zzlR | this.zzpB.zzpl;
        cipherState = this.zzpB;
        cipherState.zzpj |= this.zzpB.zzmc;
        cipherState = this.zzpB;
        cipherState.zzpj ^= this.zzpB.zzoT;
        cipherState = this.zzpB;
        cipherState.zzoN ^= this.zzpB.zzpj;
        cipherState = this.zzpB;
        cipherState.zznh ^= this.zzpB.zzoN;
        cipherState = this.zzpB;
        // zzmP changes here, after its last use as a mask in the zzmz group. Every earlier AND
        // with zzmP or with its complement used the entry value.
        cipherState.zzmP ^= this.zzpB.zznh;
        cipherState = this.zzpB;
        cipherState.zzng |= this.zzpB.zzmR;
        cipherState = this.zzpB;
        cipherState.zzng ^= this.zzpB.zzlN;
        cipherState = this.zzpB;
        cipherState.zzng &= this.zzpB.zzmx ^ -1;
        cipherState = this.zzpB;
        cipherState.zznU |= this.zzpB.zzmR;
        cipherState = this.zzpB;
        cipherState.zzoU ^= this.zzpB.zznU;
        cipherState = this.zzpB;
        cipherState.zzoU |= this.zzpB.zznR;
        cipherState = this.zzpB;
        cipherState.zzoU ^= this.zzpB.zznI;
        cipherState = this.zzpB;
        // zzoa is updated for the first time. Earlier masks in the zzmg and zznX chains used its
        // entry value, while the group that follows combines the new zzoa with zzor, zzlY, zzoS
        // and zzmC.
        cipherState.zzoa ^= this.zzpB.zzoU;
        cipherState = this.zzpB;
        cipherState.zzoU = this.zzpB.zzoa & (this.zzpB.zzor ^ -1);
        cipherState = this.zzpB;
        cipherState.zznI = this.zzpB.zzoU & (this.zzpB.zzlY ^ -1);
        cipherState = this.zzpB;
        cipherState.zznI ^= this.zzpB.zzoa;
        cipherState = this.zzpB;
        cipherState.zznU = this.zzpB.zzoS | this.zzpB.zznI;
        cipherState = this.zzpB;
        cipherState.zznU ^= this.zzpB.zzoa;
        cipherState = this.zzpB;
        cipherState.zznU |= this.zzpB.zzmC;
        cipherState = this.zzpB;
        // zzmR and zzlN both receive zzoU & ~zzoS. zzlN next takes in zzmN, and zzmR later takes
        // in zzpn, so the two copies serve different branches.
        cipherState.zzmR = this.zzpB.zzoU & (this.zzpB.zzoS ^ -1);
        cipherState = this.zzpB;
        cipherState.zzlN = this.zzpB.zzoU & (this.zzpB.zzoS ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoP = this.zzpB.zzoa & (this.zzpB.zzoP ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoP ^= this.zzpB.zzlO;
        cipherState = this.zzpB;
        cipherState.zzlO = this.zzpB.zzom & this.zzpB.zzoP;
        cipherState = this.zzpB;
        cipherState.zznh = this.zzpB.zzoa | this.zzpB.zznc;
        cipherState = this.zzpB;
        cipherState.zznh &= this.zzpB.zzom ^ -1;
        cipherState = this.zzpB;
        cipherState.zznh ^= this.zzpB.zzoP;
        cipherState = this.zzpB;
        cipherState.zzoP = this.zzpB.zzor & (this.zzpB.zzoa ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoN = this.zzpB.zzoP & (this.zzpB.zzlY ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpj = this.zzpB.zzoN & (this.zzpB.zzoS ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoN |= this.zzpB.zzoS;
        cipherState = this.zzpB;
        cipherState.zzon |= this.zzpB.zzoa;
        cipherState = this.zzpB;
        cipherState.zzon ^= this.zzpB.zzmZ;
        cipherState = this.zzpB;
        cipherState.zzlO ^= this.zzpB.zzon;
        cipherState = this.zzpB;
        // zzon is reused after its previous value was folded into zzlO. As zzor | zzoa, it now
        // feeds zzoT, zzok, zzmN, zzoE, zznD, zzme and zzou.
        cipherState.zzon = this.zzpB.zzor | this.zzpB.zzoa;
        cipherState = this.zzpB;
        cipherState.zzoT = this.zzpB.zzlY | this.zzpB.zzon;
        cipherState = this.zzpB;
        cipherState.zzok = this.zzpB.zzoS | this.zzpB.zzon;
        cipherState = this.zzpB;
        cipherState.zzok ^= this.zzpB.zzon;
        cipherState = this.zzpB;
        cipherState.zzmN = this.zzpB.zzon & (this.zzpB.zzlY ^ -1);
        cipherState = this.zzpB;
        cipherState.zzmN ^= this.zzpB.zzor;
        cipherState = this.zzpB;
        cipherState.zzlN ^= this.zzpB.zzmN;
        cipherState = this.zzpB;
        cipherState.zzlN |= this.zzpB.zzmC;
        cipherState = this.zzpB;
        // zzon & ~zzlY is recomputed into zzmN, zzoE and zzme, because the earlier copy in zzmN
        // was changed by the XOR with zzor and consumed by zzlN.
        cipherState.zzmN = this.zzpB.zzon & (this.zzpB.zzlY ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoE = this.zzpB.zzon & (this.zzpB.zzlY ^ -1);
        cipherState = this.zzpB;
        cipherState.zznD = this.zzpB.zzon & (this.zzpB.zzoa ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoX = this.zzpB.zzlY | this.zzpB.zznD;
        cipherState = this.zzpB;
        cipherState.zzoX ^= this.zzpB.zzoU;
        cipherState = this.zzpB;
        cipherState.zzme = this.zzpB.zzon & (this.zzpB.zzlY ^ -1);
        cipherState = this.zzpB;
        cipherState.zzme |= this.zzpB.zzoS;
        cipherState = this.zzpB;
        cipherState.zzoZ &= this.zzpB.zzoa;
        cipherState = this.zzpB;
        cipherState.zzoZ = this.zzpB.zzom & (this.zzpB.zzoZ ^ -1);
        cipherState = this.zzpB;
        cipherState.zzmS = this.zzpB.zzor & this.zzpB.zzoa;
        cipherState = this.zzpB;
        cipherState.zzpq = this.zzpB.zzmS & (this.zzpB.zzlY ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpq ^= this.zzpB.zzoa;
        cipherState = this.zzpB;
        cipherState.zzmJ = this.zzpB.zzoS | this.zzpB.zzpq;
        cipherState = this.zzpB;
        cipherState.zzpq &= this.zzpB.zzoS;
        cipherState = this.zzpB;
        cipherState.zzpq ^= this.zzpB.zzoa;
        cipherState = this.zzpB;
        cipherState.zzpq |= this.zzpB.zzmC;
        cipherState = this.zzpB;
        // With zzmS = zzor & zzoa, zzoa & ~zzmS reduces to zzoa & ~zzor. Example: zzor=1100 and
        // zzoa=1010 give zzmS=1000 and zznF=0010.
        cipherState.zznF = this.zzpB.zzoa & (this.zzpB.zzmS ^ -1);
        cipherState = this.zzpB;
        cipherState.zzou = this.zzpB.zzlY | this.zzpB.zznF;
        cipherState = this.zzpB;
        cipherState.zzou ^= this.zzpB.zzon;
        cipherState = this.zzpB;
        cipherState.zzoN ^= this.zzpB.zzou;
        cipherState = this.zzpB;
        cipherState.zznU ^= this.zzpB.zzoN;
        cipherState = this.zzpB;
        cipherState.zzoE ^= this.zzpB.zznF;
        cipherState = this.zzpB;
        cipherState.zzni ^= this.zzpB.zzoE;
        cipherState = this.zzpB;
        cipherState.zzni &= this.zzpB.zzmC ^ -1;
        cipherState = this.zzpB;
        cipherState.zzni ^= this.zzpB.zzok;
        cipherState = this.zzpB;
        // zznV, updated in the zzmz group, now selects bits of the complemented zzni before zzni
        // is folded into zzmb.
        cipherState.zzni = this.zzpB.zznV & (this.zzpB.zzni ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpj ^= this.zzpB.zzmS;
        cipherState = this.zzpB;
        cipherState.zzok = this.zzpB.zzmS & (this.zzpB.zzlY ^ -1);
        cipherState = this.zzpB;
        cipherState.zzok ^= this.zzpB.zzoP;
        cipherState = this.zzpB;
        cipherState.zzoP = this.zzpB.zzlY | this.zzpB.zzoa;
        cipherState = this.zzpB;
        cipherState.zzoP ^= this.zzpB.zzon;
        cipherState = this.zzpB;
        cipherState.zzoP = this.zzpB.zzoS & (this.zzpB.zzoP ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoP ^= this.zzpB.zzoa;
        cipherState = this.zzpB;
        cipherState.zzoP &= this.zzpB.zzmC ^ -1;
        cipherState = this.zzpB;
        cipherState.zzlT &= this.zzpB.zzoa ^ -1;
        cipherState = this.zzpB;
        cipherState.zznj &= this.zzpB.zzoa;
        cipherState = this.zzpB;
        cipherState.zznj ^= this.zzpB.zznH;
        cipherState = this.zzpB;
        cipherState.zznj &= this.zzpB.zzom;
        cipherState = this.zzpB;
        cipherState.zznj ^= this.zzpB.zzph;
        cipherState = this.zzpB;
        cipherState.zznj |= this.zzpB.zzoS;
        cipherState = this.zzpB;
        cipherState.zznj ^= this.zzpB.zzlO;
        cipherState = this.zzpB;
        // zzmD is XOR-updated a second time. The zznj, zzlO and zzmn groups below use this new
        // value, while the zzmD-driven group near the start used the earlier one.
        cipherState.zzmD ^= this.zzpB.zznj;
        cipherState = this.zzpB;
        cipherState.zznj = this.zzpB.zzmD & (this.zzpB.zzpr ^ -1);
        cipherState = this.zzpB;
        cipherState.zznj ^= this.zzpB.zzmL;
        cipherState = this.zzpB;
        cipherState.zznj |= this.zzpB.zzoh;
        cipherState = this.zzpB;
        cipherState.zzlO = this.zzpB.zzmD & (this.zzpB.zzpl ^ -1);
        cipherState = this.zzpB;
        cipherState.zzph = this.zzpB.zzor ^ this.zzpB.zzoa;
        cipherState = this.zzpB;
        cipherState.zznH = this.zzpB.zzph & (this.zzpB.zzlY ^ -1);
        cipherState = this.zzpB;
        cipherState.zznH ^= this.zzpB.zzmS;
        cipherState = this.zzpB;
        cipherState.zzmJ ^= this.zzpB.zznH;
        cipherState = this.zzpB;
        cipherState.zzpq ^= this.zzpB.zzmJ;
        cipherState = this.zzpB;
        cipherState.zzoT ^= this.zzpB.zzph;
        cipherState = this.zzpB;
        cipherState.zzme ^= this.zzpB.zzoT;
        cipherState = this.zzpB;
        cipherState.zzlN ^= this.zzpB.zzme;
        cipherState = this.zzpB;
        cipherState.zzni ^= this.zzpB.zzlN;
        cipherState = this.zzpB;
        cipherState.zzmb ^= this.zzpB.zzni;
        cipherState = this.zzpB;
        // (zzmb & zzps) ^ zzps reduces to zzps & ~zzmb. Example: zzps=1100 and zzmb=1010 give 1000
        // ^ 1100 = 0100, which matches 1100 & 0101.
        cipherState.zzni = this.zzpB.zzmb & this.zzpB.zzps;
        cipherState = this.zzpB;
        cipherState.zzni ^= this.zzpB.zzps;
        cipherState = this.zzpB;
        cipherState.zzlN = this.zzpB.zznn ^ this.zzpB.zzmb;
        cipherState = this.zzpB;
        cipherState.zzme = this.zzpB.zzmb & this.zzpB.zzps;
        cipherState = this.zzpB;
        cipherState.zzme ^= this.zzpB.zzmj;
        cipherState = this.zzpB;
        cipherState.zzoT = this.zzpB.zzmb & this.zzpB.zzoy;
        cipherState = this.zzpB;
        cipherState.zzmJ = this.zzpB.zzmb & (this.zzpB.zzps ^ -1);
        cipherState = this.zzpB;
        // (zzmb & ~zzps) ^ zzps equals zzmb | zzps, because the two terms share no bits. Example:
        // zzmb=1010 and zzps=1100 give 0010 ^ 1100 = 1110.
        cipherState.zzmJ ^= this.zzpB.zzps;
        cipherState = this.zzpB;
        cipherState.zznH = this.zzpB.zzmb & this.zzpB.zzmj;
        cipherState = this.zzpB;
        cipherState.zznH ^= this.zzpB.zzoy;
        cipherState = this.zzpB;
        cipherState.zzmS = this.zzpB.zzmb & this.zzpB.zzpn;
        cipherState = this.zzpB;
        cipherState.zzmS ^= this.zzpB.zzlQ;
        cipherState = this.zzpB;
        cipherState.zzlQ &= this.zzpB.zzmb;
        cipherState = this.zzpB;
        cipherState.zzlQ ^= this.zzpB.zznN;
        cipherState = this.zzpB;
        cipherState.zzon = this.zzpB.zzmb & (this.zzpB.zzmo ^ -1);
        cipherState = this.zzpB;
        cipherState.zzon ^= this.zzpB.zzoy;
        cipherState = this.zzpB;
        cipherState.zzoE = this.zzpB.zzmb & (this.zzpB.zzps ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoE ^= this.zzpB.zzmj;
        cipherState = this.zzpB;
        cipherState.zznF = this.zzpB.zzmb & (this.zzpB.zzps ^ -1);
        cipherState = this.zzpB;
        cipherState.zznF ^= this.zzpB.zzpn;
        cipherState = this.zzpB;
        cipherState.zzoN = this.zzpB.zzmb & this.zzpB.zzmo;
        cipherState = this.zzpB;
        // (zzmb & zzmo) ^ zzmo reduces to zzmo & ~zzmb. Example: zzmo=0110 and zzmb=1010 give 0010
        // ^ 0110 = 0100.
        cipherState.zzoN ^= this.zzpB.zzmo;
        cipherState = this.zzpB;
        cipherState.zzou = this.zzpB.zzmb & (this.zzpB.zznn ^ -1);
        cipherState = this.zzpB;
        cipherState.zzou ^= this.zzpB.zznN;
        cipherState = this.zzpB;
        // zznN is reused only after its mj & ps value from the zzmj split was XORed into zzou just
        // above.
        cipherState.zznN = this.zzpB.zzmb & this.zzpB.zzps;
        cipherState = this.zzpB;
        cipherState.zznN ^= this.zzpB.zzpn;
        cipherState = this.zzpB;
        cipherState.zzpn = this.zzpB.zzph & (this.zzpB.zzlY ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpn ^= this.zzpB.zzoU;
        cipherState = this.zzpB;
        cipherState.zzmR ^= this.zzpB.zzpn;
        cipherState = this.zzpB;
        cipherState.zzmR &= this.zzpB.zzmC ^ -1;
        cipherState = this.zzpB;
        cipherState.zzmR = this.zzpB.zznV & (this.zzpB.zzmR ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpn = this.zzpB.zzoS | this.zzpB.zzph;
        cipherState = this.zzpB;
        cipherState.zzpn ^= this.zzpB.zznI;
        cipherState = this.zzpB;
        cipherState.zzpn &= this.zzpB.zzmC ^ -1;
        cipherState = this.zzpB;
        cipherState.zzpn ^= this.zzpB.zzpj;
        cipherState = this.zzpB;
        cipherState.zzpn &= this.zzpB.zznV;
        cipherState = this.zzpB;
        cipherState.zzpn ^= this.zzpB.zznU;
        cipherState = this.zzpB;
        cipherState.zznO ^= this.zzpB.zzpn;
        cipherState = this.zzpB;
        cipherState.zzmN ^= this.zzpB.zzph;
        cipherState = this.zzpB;
        cipherState.zzmN |= this.zzpB.zzoS;
        cipherState = this.zzpB;
        cipherState.zzmN ^= this.zzpB.zzoX;
        cipherState = this.zzpB;
        cipherState.zzoP ^= this.zzpB.zzmN;
        cipherState = this.zzpB;
        cipherState.zzmR ^= this.zzpB.zzoP;
        cipherState = this.zzpB;
        // zzmx changes here, after its last use as an OR mask in the zzmF group for zznr, zznI,
        // zznK, zznh, zznE, zzoU and zzng.
        cipherState.zzmx ^= this.zzpB.zzmR;
        cipherState = this.zzpB;
        cipherState.zzpd &= this.zzpB.zzoa ^ -1;
        cipherState = this.zzpB;
        cipherState.zznC &= this.zzpB.zzoa;
        cipherState = this.zzpB;
        cipherState.zznC &= this.zzpB.zzom;
        cipherState = this.zzpB;
        cipherState.zzoc = this.zzpB.zzoa & (this.zzpB.zzoc ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoc ^= this.zzpB.zzpi;
        cipherState = this.zzpB;
        cipherState.zzoc &= this.zzpB.zzom;
        cipherState = this.zzpB;
        cipherState.zzoc ^= this.zzpB.zzlT;
        cipherState = this.zzpB;
        cipherState.zzoc |= this.zzpB.zzoS;
        cipherState = this.zzpB;
        cipherState.zzpe &= this.zzpB.zzoa;
        cipherState = this.zzpB;
        cipherState.zzpe ^= this.zzpB.zznG;
        cipherState = this.zzpB;
        cipherState.zzpe &= this.zzpB.zzom;
        cipherState = this.zzpB;
        cipherState.zzpe ^= this.zzpB.zzpd;
        cipherState = this.zzpB;
        cipherState.zzpe |= this.zzpB.zzoS;
        cipherState = this.zzpB;
        cipherState.zzpe ^= this.zzpB.zznh;
        cipherState = this.zzpB;
        // zzmz is XOR-updated a second time here, after all the steps that used it as the
        // selector.
        cipherState.zzmz ^= this.zzpB.zzpe;
        cipherState = this.zzpB;
        cipherState.zzpe = this.zzpB.zzoS | this.zzpB.zzoa;
        cipherState = this.zzpB;
        cipherState.zzpe ^= this.zzpB.zzok;
        cipherState = this.zzpB;
        cipherState.zzpe |= this.zzpB.zzmC;
        cipherState = this.zzpB;
        cipherState.zzpf = this.zzpB.zzoa & (this.zzpB.zzpf ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpf ^= this.zzpB.zzmV;
        cipherState = this.zzpB;
        cipherState.zzmV = this.zzpB.zzlY | this.zzpB.zzoa;
        cipherState = this.zzpB;
        cipherState.zzmV |= this.zzpB.zzoS;
        cipherState = this.zzpB;
        cipherState.zzmV ^= this.zzpB.zznD;
        cipherState = this.zzpB;
        cipherState.zzpe ^= this.zzpB.zzmV;
        cipherState = this.zzpB;
        cipherState.zzpe = this.zzpB.zznV & (this.zzpB.zzpe ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpe ^= this.zzpB.zzpq;
        cipherState = this.zzpB;
        cipherState.zznl ^= this.zzpB.zzpe;
        cipherState = this.zzpB;
        cipherState.zzpe = this.zzpB.zzmt | this.zzpB.zznl;
        cipherState = this.zzpB;
        cipherState.zzpq = this.zzpB.zzoQ | this.zzpB.zzpe;
        cipherState = this.zzpB;
        cipherState.zzpe |= this.zzpB.zzoQ;
        cipherState = this.zzpB;
        // After this step zzpe equals (zzmt | zzoQ) & ~zznl, and zzpq holds zzoQ | zzmt | zznl.
        // Example: zzmt=1100, zznl=1010 and zzoQ=0001 give zzpe=1110, zzpq=1111, then 1111 ^ 1010
        // = 0101.
        cipherState.zzpe ^= this.zzpB.zznl;
        cipherState = this.zzpB;
        cipherState.zzmV = this.zzpB.zznl ^ this.zzpB.zzmt;
        cipherState = this.zzpB;
        cipherState.zznD = this.zzpB.zzoQ | this.zzpB.zzmV;
        cipherState = this.zzpB;
        cipherState.zzok = this.zzpB.zzmV & (this.zzpB.zzoQ ^ -1);
        cipherState = this.zzpB;
        cipherState.zznh = this.zzpB.zzmV ^ this.zzpB.zzoQ;
        cipherState = this.zzpB;
        cipherState.zzpd = this.zzpB.zzmt & (this.zzpB.zznl ^ -1);
        cipherState = this.zzpB;
        cipherState.zznG = this.zzpB.zzmt & (this.zzpB.zzpd ^ -1);
        cipherState = this.zzpB;
        cipherState.zznG |= this.zzpB.zzoQ;
        cipherState = this.zzpB;
        // zzpd = zzmt & ~zznl, so zzmt & ~zzpd reduces to zzmt & zznl before the OR with zzoQ and
        // the XOR with zzpd. Example: zzmt=1100 and zznl=1010 give zzpd=0100 and 1000.
        cipherState.zznG ^= this.zzpB.zzpd;
        cipherState = this.zzpB;
        cipherState.zzpo ^= this.zzpB.zzpd;
        cipherState = this.zzpB;
        cipherState.zzok ^= this.zzpB.zzpd;
        cipherState = this.zzpB;
        cipherState.zzlT = this.zzpB.zznl & this.zzpB.zzmt;
        cipherState = this.zzpB;
        cipherState.zzlT ^= this.zzpB.zzoQ;
        cipherState = this.zzpB;
        cipherState.zzpi = this.zzpB.zznl & (this.zzpB.zzmt ^ -1);
        cipherState = this.zzpB;
        // With zzpi = zznl & ~zzmt, zzmt | zzpi equals zzmt | zznl. Example: zznl=1010 and
        // zzmt=1100 give zzpi=0010 and zzmR=1110.
        cipherState.zzmR = this.zzpB.zzmt | this.zzpB.zzpi;
        cipherState = this.zzpB;
        cipherState.zznD ^= this.zzpB.zzmR;
        cipherState = this.zzpB;
        cipherState.zzmR &= this.zzpB.zzoQ ^ -1;
        cipherState = this.zzpB;
        cipherState.zzmR ^= this.zzpB.zznl;
        cipherState = this.zzpB;
        cipherState.zzoP = this.zzpB.zzoQ | this.zzpB.zzpi;
        cipherState = this.zzpB;
        cipherState.zzoP ^= this.zzpB.zzmV;
        cipherState = this.zzpB;
        cipherState.zzmV = this.zzpB.zzpi & (this.zzpB.zzoQ ^ -1);
        cipherState = this.zzpB;
        cipherState.zzmT ^= this.zzpB.zzpi;
        cipherState = this.zzpB;
        cipherState.zzpc = this.zzpB.zzoa & (this.zzpB.zzpc ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpc ^= this.zzpB.zzoL;
        cipherState = this.zzpB;
        cipherState.zzpc = this.zzpB.zzom & (this.zzpB.zzpc ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpc ^= this.zzpB.zzpf;
        cipherState = this.zzpB;
        cipherState.zzoc ^= this.zzpB.zzpc;
        cipherState = this.zzpB;
        // zzml is updated for the first time; the second chain used its entry value. From here,
        // zzml selects bits for zzpe, zzoc, zzmR, zznq, zzoo, zzoP, zzns, zzpd, zznG, zzlT, zzmT
        // and zzmV.
        cipherState.zzml ^= this.zzpB.zzoc;
        cipherState = this.zzpB;
        cipherState.zzpe &= this.zzpB.zzml ^ -1;
        cipherState = this.zzpB;
        cipherState.zzpe ^= this.zzpB.zznh;
        cipherState = this.zzpB;
        cipherState.zzoc = this.zzpB.zzoo & this.zzpB.zzml;
        cipherState = this.zzpB;
        cipherState.zzoc ^= this.zzpB.zzns;
        cipherState = this.zzpB;
        // zznv, updated in the zzmQ group, masks the complement of zzoc here. The same pattern
        // follows for zzoo, zzns, zzpd, zzlT and zzmT.
        cipherState.zzoc = this.zzpB.zznv & (this.zzpB.zzoc ^ -1);
        cipherState = this.zzpB;
        cipherState.zzmR |= this.zzpB.zzml;
        cipherState = this.zzpB;
        cipherState.zznq = this.zzpB.zzml & (this.zzpB.zznq ^ -1);
        cipherState = this.zzpB;
        cipherState.zznq ^= this.zzpB.zznD;
        cipherState = this.zzpB;
        cipherState.zzoo &= this.zzpB.zzml;
        cipherState = this.zzpB;
        cipherState.zzoo ^= this.zzpB.zzpq;
        cipherState = this.zzpB;
        cipherState.zzoc ^= this.zzpB.zzoo;
        cipherState = this.zzpB;
        cipherState.zzoo = this.zzpB.zzpd & (this.zzpB.zzml ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoo ^= this.zzpB.zzpd;
        cipherState = this.zzpB;
        cipherState.zzoo = this.zzpB.zznv & (this.zzpB.zzoo ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoo ^= this.zzpB.zznq;
        cipherState = this.zzpB;
        cipherState.zzoP = this.zzpB.zzml & (this.zzpB.zzoP ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoP ^= this.zzpB.zznh;
        cipherState = this.zzpB;
        cipherState.zzns = this.zzpB.zzml & (this.zzpB.zzns ^ -1);
        cipherState = this.zzpB;
        cipherState.zzns ^= this.zzpB.zzok;
        cipherState = this.zzpB;
        cipherState.zzns = this.zzpB.zznv & (this.zzpB.zzns ^ -1);
        cipherState = this.zzpB;
        cipherState.zzns ^= this.zzpB.zzmR;
        cipherState = this.zzpB;
        cipherState.zzpd = this.zzpB.zzml & (this.zzpB.zzpd ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpd ^= this.zzpB.zznl;
        cipherState = this.zzpB;
        cipherState.zzpd = this.zzpB.zznv & (this.zzpB.zzpd ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpd ^= this.zzpB.zzpe;
        cipherState = this.zzpB;
        cipherState.zznG ^= this.zzpB.zzml;
        cipherState = this.zzpB;
        cipherState.zzpe = this.zzpB.zzml & (this.zzpB.zzlT ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpe ^= this.zzpB.zznl;
        cipherState = this.zzpB;
        cipherState.zzpe &= this.zzpB.zznv;
        cipherState = this.zzpB;
        cipherState.zzpe ^= this.zzpB.zznG;
        cipherState = this.zzpB;
        cipherState.zzlT |= this.zzpB.zzml;
        cipherState = this.zzpB;
        cipherState.zzlT ^= this.zzpB.zznh;
        cipherState = this.zzpB;
        cipherState.zzlT = this.zzpB.zznv & (this.zzpB.zzlT ^ -1);
        cipherState = this.zzpB;
        cipherState.zznh = this.zzpB.zzmt | this.zzpB.zzml;
        cipherState = this.zzpB;
        cipherState.zzmT &= this.zzpB.zzml;
        cipherState = this.zzpB;
        cipherState.zzmT ^= this.zzpB.zzpo;
        cipherState = this.zzpB;
        cipherState.zzmT = this.zzpB.zznv & (this.zzpB.zzmT ^ -1);
        cipherState = this.zzpB;
        cipherState.zzmT ^= this.zzpB.zzoP;
        cipherState = this.zzpB;
        cipherState.zzoP = this.zzpB.zzml & (this.zzpB.zzmt ^ -1);
        cipherState = this.zzpB;
        cipherState.zzmV &= this.zzpB.zzml;
        cipherState = this.zzpB;
        cipherState.zzmV ^= this.zzpB.zzmt;
        cipherState = this.zzpB;
        cipherState.zzlT ^= this.zzpB.zzmV;
        cipherState = this.zzpB;
        cipherState.zzmV = this.zzpB.zzml & (this.zzpB.zzmt ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpg &= this.zzpB.zzoa;
        cipherState = this.zzpB;
        cipherState.zzpg ^= this.zzpB.zzot;
        cipherState = this.zzpB;
        cipherState.zznC ^= this.zzpB.zzpg;
        cipherState = this.zzpB;
        cipherState.zznC &= this.zzpB.zzoS ^ -1;
        cipherState = this.zzpB;
        cipherState.zzmZ = this.zzpB.zzoa & (this.zzpB.zzmZ ^ -1);
        cipherState = this.zzpB;
        cipherState.zzmZ ^= this.zzpB.zzoY;
        cipherState = this.zzpB;
        cipherState.zzoZ ^= this.zzpB.zzmZ;
        cipherState = this.zzpB;
        cipherState.zznC ^= this.zzpB.zzoZ;
        cipherState = this.zzpB;
        cipherState.zznC ^= this.zzpB.zzmF;
        cipherState = this.zzpB;
        cipherState.zzof = this.zzpB.zzmF & (this.zzpB.zzof ^ -1);
        cipherState = this.zzpB;
        cipherState.zzof ^= this.zzpB.zznL;
        cipherState = this.zzpB;
        cipherState.zznX ^= this.zzpB.zzof;
        cipherState = this.zzpB;
        cipherState.zzng ^= this.zzpB.zznX;
        cipherState = this.zzpB;
        cipherState.zznE ^= this.zzpB.zzng;
        cipherState = this.zzpB;
        // zznY takes in the combined zznE value. The new zznY, together with zzlW, zzor, zzmY,
        // zzny and zznV, drives the group that ends in zzmr and zzmB.
        cipherState.zznY ^= this.zzpB.zznE;
        cipherState = this.zzpB;
        cipherState.zznE = this.zzpB.zzlW & (this.zzpB.zznY ^ -1);
        cipherState = this.zzpB;
        cipherState.zzng = this.zzpB.zzor & this.zzpB.zznE;
        cipherState = this.zzpB;
        cipherState.zznX = this.zzpB.zznY & this.zzpB.zzlW;
        cipherState = this.zzpB;
        cipherState.zznL = this.zzpB.zzor & this.zzpB.zznX;
        cipherState = this.zzpB;
        cipherState.zznL ^= this.zzpB.zznE;
        cipherState = this.zzpB;
        cipherState.zznL |= this.zzpB.zzmY;
        cipherState = this.zzpB;
        cipherState.zznE = this.zzpB.zzlW | this.zzpB.zznY;
        cipherState = this.zzpB;
        cipherState.zznE = this.zzpB.zzor & (this.zzpB.zznE ^ -1);
        cipherState = this.zzpB;
        cipherState.zznE &= this.zzpB.zzmY;
        cipherState = this.zzpB;
        // zznJ here still holds zzlW ^ zzor from the zzlW group, because nothing wrote zznJ in
        // between. The step folds that value into zzor & ~(zzlW | zznY) & zzmY.
        cipherState.zznE ^= this.zzpB.zznJ;
        cipherState = this.zzpB;
        cipherState.zznJ = this.zzpB.zznY & (this.zzpB.zzlW ^ -1);
        cipherState = this.zzpB;
        cipherState.zzmF = this.zzpB.zzor & this.zzpB.zznJ;
        cipherState = this.zzpB;
        cipherState.zzmF ^= this.zzpB.zznJ;
        cipherState = this.zzpB;
        cipherState.zzmF &= this.zzpB.zzmY;
        cipherState = this.zzpB;
        cipherState.zzng ^= this.zzpB.zznJ;
        cipherState = this.zzpB;
        cipherState.zzoZ = this.zzpB.zzmY | this.zzpB.zzng;
        cipherState = this.zzpB;
        cipherState.zzng &= this.zzpB.zzmY;
        cipherState = this.zzpB;
        cipherState.zznJ |= this.zzpB.zzlW;
        cipherState = this.zzpB;
        cipherState.zzmZ = this.zzpB.zzor & this.zzpB.zznJ;
        cipherState = this.zzpB;
        cipherState.zzmZ ^= this.zzpB.zznX;
        cipherState = this.zzpB;
        cipherState.zzng ^= this.zzpB.zzmZ;
        cipherState = this.zzpB;
        cipherState.zznJ ^= this.zzpB.zzor;
        cipherState = this.zzpB;
        cipherState.zznJ &= this.zzpB.zzmY;
        cipherState = this.zzpB;
        cipherState.zznJ ^= this.zzpB.zzoz;
        cipherState = this.zzpB;
        cipherState.zznJ = this.zzpB.zzny & (this.zzpB.zznJ ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoz = this.zzpB.zznY & (this.zzpB.zzmY ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoz ^= this.zzpB.zzoF;
        cipherState = this.zzpB;
        cipherState.zzoz = this.zzpB.zzny & (this.zzpB.zzoz ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoz ^= this.zzpB.zzng;
        cipherState = this.zzpB;
        cipherState.zzoz &= this.zzpB.zznV ^ -1;
        cipherState = this.zzpB;
        cipherState.zzng = this.zzpB.zznY ^ this.zzpB.zzlW;
        cipherState = this.zzpB;
        cipherState.zzoB ^= this.zzpB.zzng;
        cipherState = this.zzpB;
        cipherState.zzoB &= this.zzpB.zzny;
        cipherState = this.zzpB;
        cipherState.zzoB ^= this.zzpB.zznE;
        cipherState = this.zzpB;
        cipherState.zznE = this.zzpB.zzor & (this.zzpB.zzng ^ -1);
        cipherState = this.zzpB;
        cipherState.zznE ^= this.zzpB.zzlW;
        cipherState = this.zzpB;
        cipherState.zzoF = this.zzpB.zzmY | this.zzpB.zznE;
        cipherState = this.zzpB;
        cipherState.zznE |= this.zzpB.zzmY;
        cipherState = this.zzpB;
        cipherState.zzmZ = this.zzpB.zzor & (this.zzpB.zzng ^ -1);
        cipherState = this.zzpB;
        cipherState.zzmZ ^= this.zzpB.zznY;
        cipherState = this.zzpB;
        cipherState.zznE ^= this.zzpB.zzmZ;
        cipherState = this.zzpB;
        cipherState.zznE = this.zzpB.zzny & (this.zzpB.zznE ^ -1);
        cipherState = this.zzpB;
        cipherState.zznE ^= this.zzpB.zzoZ;
        cipherState = this.zzpB;
        cipherState.zznE &= this.zzpB.zznV ^ -1;
        cipherState = this.zzpB;
        cipherState.zzoZ = this.zzpB.zzor & (this.zzpB.zzng ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoZ |= this.zzpB.zzmY;
        cipherState = this.zzpB;
        cipherState.zznX = this.zzpB.zzor & (this.zzpB.zznY ^ -1);
        cipherState = this.zzpB;
        cipherState.zznX ^= this.zzpB.zzng;
        cipherState = this.zzpB;
        cipherState.zznX ^= this.zzpB.zzmY;
        cipherState = this.zzpB;
        cipherState.zzov ^= this.zzpB.zznY;
        cipherState = this.zzpB;
        cipherState.zznL ^= this.zzpB.zzov;
        cipherState = this.zzpB;
        cipherState.zzmg ^= this.zzpB.zznL;
        cipherState = this.zzpB;
        cipherState.zznE ^= this.zzpB.zzmg;
        cipherState = this.zzpB;
        cipherState.zzmr ^= this.zzpB.zznE;
        cipherState = this.zzpB;
        // The new zzmr clears matching bits from zzme, which still holds (zzmb & zzps) ^ zzmj from
        // the zzmb group.
        cipherState.zzme &= this.zzpB.zzmr ^ -1;
        cipherState = this.zzpB;
        cipherState.zznE = this.zzpB.zzny & this.zzpB.zzov;
        cipherState = this.zzpB;
        cipherState.zznE ^= this.zzpB.zznX;
        cipherState = this.zzpB;
        cipherState.zzoz ^= this.zzpB.zznE;
        cipherState = this.zzpB;
        // zzmB changes here, after its use as a mask in the second chain. The new zzmB is combined
        // with zzml and zzmt in the steps that follow.
        cipherState.zzmB ^= this.zzpB.zzoz;
        cipherState = this.zzpB;
        cipherState.zzoz = this.zzpB.zzmB ^ this.zzpB.zzml;
        cipherState = this.zzpB;
        cipherState.zznE = this.zzpB.zzmt | this.zzpB.zzmB;
        cipherState = this.zzpB;
        cipherState.zznE ^= this.zzpB.zzoz;
        cipherState = this.zzpB;
        cipherState.zznX = this.zzpB.zzmB & (this.zzpB.zzml ^ -1);
        cipherState = this.zzpB;
        cipherState.zzmg = this.zzpB.zznX & (this.zzpB.zzmt ^ -1);
        cipherState = this.zzpB;
        cipherState.zznL = this.zzpB.zznX & (this.zzpB.zzmt ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoY = this.zzpB.zzml | this.zzpB.zznX;
        cipherState = this.zzpB;
        // zzpg and zzot both receive zzoY & ~zzmt, just as zzmg and zznL both received zznX &
        // ~zzmt. Each copy then takes a different XOR.
        cipherState.zzpg = this.zzpB.zzoY & (this.zzpB.zzmt ^ -1);
        cipherState = this.zzpB;
        cipherState.zzot = this.zzpB.zzoY & (this.zzpB.zzmt ^ -1);
        cipherState = this.zzpB;
        cipherState.zzot ^= this.zzpB.zzml;
        cipherState = this.zzpB;
        cipherState.zzmV ^= this.zzpB.zznX;
        cipherState = this.zzpB;
        cipherState.zzpo = this.zzpB.zznX & (this.zzpB.zzmt ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpo ^= this.zzpB.zzml;
        cipherState = this.zzpB;
        cipherState.zznG = this.zzpB.zzmB | this.zzpB.zzml;
        cipherState = this.zzpB;
        cipherState.zznh ^= this.zzpB.zznG;
        cipherState = this.zzpB;
        cipherState.zznG = this.zzpB.zzmB & (this.zzpB.zzmt ^ -1);
        cipherState = this.zzpB;
        cipherState.zzmR = this.zzpB.zzml & (this.zzpB.zzmB ^ -1);
        cipherState = this.zzpB;
        cipherState.zznL ^= this.zzpB.zzmR;
        cipherState = this.zzpB;
        cipherState.zzok = this.zzpB.zzml & (this.zzpB.zzmR ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpg ^= this.zzpB.zzok;
        cipherState = this.zzpB;
        cipherState.zznq = this.zzpB.zzmt | this.zzpB.zzok;
        cipherState = this.zzpB;
        cipherState.zznq ^= this.zzpB.zzmR;
        cipherState = this.zzpB;
        cipherState.zzpq = this.zzpB.zzmR & (this.zzpB.zzmt ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpq ^= this.zzpB.zzoY;
        cipherState = this.zzpB;
        // zzoY is reused right after its zzml | zznX value was XORed into zzpq.
        cipherState.zzoY = this.zzpB.zzmR ^ this.zzpB.zzmt;
        cipherState = this.zzpB;
        cipherState.zznD = this.zzpB.zzmB & (this.zzpB.zzmt ^ -1);
        cipherState = this.zzpB;
        cipherState.zznD ^= this.zzpB.zzmB;
        cipherState = this.zzpB;
        cipherState.zzpc = this.zzpB.zzmB & this.zzpB.zzml;
        cipherState = this.zzpB;
        cipherState.zzpc &= this.zzpB.zzmt ^ -1;
        cipherState = this.zzpB;
        cipherState.zzpc ^= this.zzpB.zzok;
        cipherState = this.zzpB;
        cipherState.zzoF ^= this.zzpB.zzov;
        cipherState = this.zzpB;
        cipherState.zzoF &= this.zzpB.zzny;
        cipherState = this.zzpB;
        cipherState.zzoZ ^= this.zzpB.zzov;
        cipherState = this.zzpB;
        cipherState.zzoF ^= this.zzpB.zzoZ;
        cipherState = this.zzpB;
        cipherState.zzoF |= this.zzpB.zznV;
        cipherState = this.zzpB;
        cipherState.zzoF ^= this.zzpB.zzoB;
        cipherState = this.zzpB;
        cipherState.zzlZ ^= this.zzpB.zzoF;
        cipherState = this.zzpB;
        cipherState.zzoF = this.zzpB.zzor & this.zzpB.zznY;
        cipherState = this.zzpB;
        cipherState.zzoF ^= this.zzpB.zzng;
        cipherState = this.zzpB;
        cipherState.zzng = this.zzpB.zzmY & this.zzpB.zzoF;
        cipherState = this.zzpB;
        cipherState.zzng ^= this.zzpB.zzov;
        cipherState = this.zzpB;
        cipherState.zznJ ^= this.zzpB.zzng;
        cipherState = this.zzpB;
        cipherState.zzoF = this.zzpB.zzmY & (this.zzpB.zzoF ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoF ^= this.zzpB.zzmZ;
        cipherState = this.zzpB;
        cipherState.zzoF &= this.zzpB.zzny;
        cipherState = this.zzpB;
        cipherState.zzoF ^= this.zzpB.zzmF;
        cipherState = this.zzpB;
        cipherState.zzoF |= this.zzpB.zznV;
        cipherState = this.zzpB;
        cipherState.zzoF ^= this.zzpB.zznJ;
        cipherState = this.zzpB;
        // zzmn takes in the zzoF chain. zzmn was used as a mask earlier in the zzmD-driven group
        // with its previous value; the final group uses this new one.
        cipherState.zzmn ^= this.zzpB.zzoF;
        cipherState = this.zzpB;
        cipherState.zzoF = this.zzpB.zzmn & this.zzpB.zzlR;
        cipherState = this.zzpB;
        cipherState.zzoF ^= this.zzpB.zzlR;
        cipherState = this.zzpB;
        // (zzmn & zzlR) ^ zzlR reduces to zzlR & ~zzmn, and zzoF keeps the bits of the new zzmD
        // outside that value. Example: zzmn=1100, zzlR=1010 and zzmD=0111 give 0010, then 0111 &
        // 1101 = 0101.
        cipherState.zzoF = this.zzpB.zzmD & (this.zzpB.zzoF ^ -1);
        cipherState = this.zzpB;
        cipherState.zznJ = this.zzpB.zzmn & this.zzpB.zzpl;
        cipherState = this.zzpB;
        cipherState.zznJ ^= this.zzpB.zzlR;
        cipherState = this.zzpB;
        cipherState.zzmF = this.zzpB.zzmD & (this.zzpB.zznJ ^ -1);
        cipherState = this.zzpB;
        cipherState.zznJ = this.zzpB.zzmD & (this.zzpB.zznJ ^ -1);
        cipherState = this.zzpB;
        cipherState.zzmZ = this.zzpB.zzlR ^ this.zzpB.zzmn;
        cipherState = this.zzpB;
        cipherState.zzmZ = this.zzpB.zzmD & (this.zzpB.zzmZ ^ -1);
        cipherState = this.zzpB;
        cipherState.zzng = this.zzpB.zzmn & this.zzpB.zzow;
        cipherState = this.zzpB;
        // zzow still holds zzmL ^ zzlR from the zzmL split, so this gives zzow & ~zzmn. Example:
        // zzow=0110 and zzmn=1100 give 0100 ^ 0110 = 0010.
        cipherState.zzng ^= this.zzpB.zzow;
        cipherState = this.zzpB;
        cipherState.zzov = this.zzpB.zzmD & (this.zzpB.zzmn ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoB = this.zzpB.zzmn & this.zzpB.zzlR;
        cipherState = this.zzpB;
        cipherState.zzoB ^= this.zzpB.zzpr;
        cipherState = this.zzpB;
        cipherState.zzoB = this.zzpB.zzmD & (this.zzpB.zzoB ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoZ = this.zzpB.zzmn & (this.zzpB.zzpl ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoZ ^= this.zzpB.zzpm;
        cipherState = this.zzpB;
        cipherState.zzov ^= this.zzpB.zzoZ;
        cipherState = this.zzpB;
        cipherState.zzoF ^= this.zzpB.zzoZ;
        cipherState = this.zzpB;
        cipherState.zzoF &= this.zzpB.zzoh ^ -1;
        cipherState = this.zzpB;
        cipherState.zzoZ = this.zzpB.zzmn & (this.zzpB.zzlR ^ -1);
        cipherState = this.zzpB;
        cipherState.zzoZ ^= this.zzpB.zzpm;
        cipherState = this.zzpB;
        cipherState.zzoZ &= this.zzpB.zzmD;
        cipherState = this.zzpB;
        cipherState.zzok = this.zzpB.zzmn & this.zzpB.zzpm;
        cipherState = this.zzpB;
        // zzpm is still zzlR & ~zzmL from the zzmL split, so (zzmn & zzpm) ^ zzpm reduces to zzpm
        // & ~zzmn.
        cipherState.zzok ^= this.zzpB.zzpm;
        cipherState = this.zzpB;
        cipherState.zzpf = this.zzpB.zzmn & (this.zzpB.zzpm ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpf ^= this.zzpB.zzmL;
        cipherState = this.zzpB;
        cipherState.zzmZ ^= this.zzpB.zzpf;
        cipherState = this.zzpB;
        cipherState.zzmZ &= this.zzpB.zzoh ^ -1;
        cipherState = this.zzpB;
        cipherState.zznd = this.zzpB.zzmn & (this.zzpB.zznd ^ -1);
        cipherState = this.zzpB;
        cipherState.zznd &= this.zzpB.zzmD ^ -1;
        cipherState = this.zzpB;
        cipherState.zznd |= this.zzpB.zzoh;
        cipherState = this.zzpB;
        cipherState.zznd ^= this.zzpB.zzov;
        cipherState = this.zzpB;
        cipherState.zzov = this.zzpB.zzmn & this.zzpB.zzmL;
        cipherState = this.zzpB;
        cipherState.zzov ^= this.zzpB.zzpr;
        cipherState = this.zzpB;
        cipherState.zzov = this.zzpB.zzmD & (this.zzpB.zzov ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpf = this.zzpB.zzmn & this.zzpB.zzlR;
        cipherState = this.zzpB;
        cipherState.zzpf = this.zzpB.zzmD & (this.zzpB.zzpf ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpf ^= this.zzpB.zzng;
        cipherState = this.zzpB;
        cipherState.zzpf &= this.zzpB.zzoh ^ -1;
        cipherState = this.zzpB;
        cipherState.zzpi = this.zzpB.zzmn & (this.zzpB.zzpm ^ -1);
        cipherState = this.zzpB;
        cipherState.zzpi ^= this.zzpB.zzlR;
        cipherState = this.zzpB;
        cipherState.zzlO ^= this.zzpB.zzpi;
        cipherState = this.zzpB;
        // Last write of the call. zznj, built right after the second zzmD update, takes in zzlO,
        // which now also carries zzpi. The values left in zznj and zzlO are what the next call on
        // this zzao starts from.
        cipherState.zznj ^= this.zzpB.zzlO;
    }
}
