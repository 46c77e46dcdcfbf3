package com.google.android.gms.internal;

/**
 * Wraps a zzao object so that zzc can rewrite that object's fields in place. Everything zzc
 * computes is left in those fields. Nothing is returned, and nothing is written into the byte
 * arrays.
 */
final class zzao$zzh implements zzao$zza
{
  /**
   * Set once by the constructor and never reassigned. Every statement in zzc reads and writes
   * through this reference. Two zzao$zzh objects built on the same zzao therefore act on one
   * shared set of fields, and each call changes what the next call starts from.
   */
  final zzao zzpB;
  
  /**
   * Stores the given reference unchanged, without a null check. A null here only shows up when zzc
   * first dereferences it in its opening statement, which then throws NullPointerException before
   * any field has changed.
   */
  zzao$zzh(zzao outer)
  {
    this.zzpB = outer;
  }
  
  // One fixed round of bitwise mixing over the outer object's state words; the arguments are not read.
  public void zzc(byte[] input, byte[] output)
  {
    // Only AND, OR, XOR and bitwise NOT are used. XOR with 0xFFFFFFFF flips every bit, so "a & (b
    // ^ 0xFFFFFFFF)" means a AND NOT b. Bit k of every result therefore depends only on bit k of
    // the inputs: nothing carries between bit positions and nothing can overflow. Low-four-bit
    // example with zznc=1100, zzmv=1010, zzow=0011, zznO=0001 and zzne=0110: this line gives 0100,
    // the next 0111, then 0111 again, then 0001.
    this.zzpB.zznc &= (this.zzpB.zzmv ^ 0xFFFFFFFF);
    this.zzpB.zznc ^= this.zzpB.zzow;
    this.zzpB.zznc |= this.zzpB.zznO;
    this.zzpB.zznc ^= this.zzpB.zzne;
    // The mixed zznc is folded into zzmZ, and the new zzmZ into zzmG. Both steps must come before
    // zzmZ is reused as scratch further down. Otherwise zzmG would take a different value.
    this.zzpB.zzmZ ^= this.zzpB.zznc;
    this.zzpB.zzmG ^= this.zzpB.zzmZ;
    // Same shape as the zznc chain above: OR, XOR, OR, XOR on zznX. The result is then XORed into
    // zznF, masked by zzlX, combined with zzoy and passed into zzmE. zznX, zznF, zzoy and zzoJ are
    // all given fresh values a few lines later, so these incoming values matter only through what
    // reaches zzmE.
    this.zzpB.zznX |= this.zzpB.zzlP;
    this.zzpB.zznX ^= this.zzpB.zznD;
    this.zzpB.zznX |= this.zzpB.zzmv;
    this.zzpB.zznX ^= this.zzpB.zzoJ;
    this.zzpB.zznF ^= this.zzpB.zznX;
    this.zzpB.zznF &= this.zzpB.zzlX;
    this.zzpB.zznF ^= this.zzpB.zzoy;
    this.zzpB.zzmE ^= this.zzpB.zznF;
    // zzmr is updated here from zznn and zznZ, and that new zzmr is the main input for the next
    // several dozen lines. zznn and zznZ are overwritten by the next few statements, so this pair
    // must stay ahead of them.
    this.zzpB.zznn ^= this.zzpB.zznZ;
    this.zzpB.zzmr ^= this.zzpB.zznn;
    // Example on four bits: zzmr=1010 and zzlN=0110 give zznn=0010. With zzmX=1011 the next line
    // yields zznZ = 1011 AND 1101 = 1001.
    this.zzpB.zznn = (this.zzpB.zzmr & this.zzpB.zzlN);
    this.zzpB.zznZ = (this.zzpB.zzmX & (this.zzpB.zznn ^ 0xFFFFFFFF));
    // This line and the next compute the same value. Likewise, the four zzmX AND NOT zzoJ products
    // below are equal. Each copy lands in a different field that is then changed in its own way:
    // zzoy is masked by zzmP right away, while zznF is untouched until zzmf is mixed in. Merging
    // the copies would change later results.
    this.zzpB.zznF = (this.zzpB.zzmX & this.zzpB.zznn);
    this.zzpB.zzoy = (this.zzpB.zzmX & this.zzpB.zznn);
    this.zzpB.zzoy = (this.zzpB.zzmP & (this.zzpB.zzoy ^ 0xFFFFFFFF));
    this.zzpB.zznX = (this.zzpB.zzmP & this.zzpB.zznn);
    this.zzpB.zzoJ = (this.zzpB.zzlN & (this.zzpB.zznn ^ 0xFFFFFFFF));
    this.zzpB.zznD = (this.zzpB.zzmX & (this.zzpB.zzoJ ^ 0xFFFFFFFF));
    this.zzpB.zzmZ = (this.zzpB.zzmX & (this.zzpB.zzoJ ^ 0xFFFFFFFF));
    this.zzpB.zzmZ ^= this.zzpB.zzmr;
    this.zzpB.zznc = (this.zzpB.zzmX & (this.zzpB.zzoJ ^ 0xFFFFFFFF));
    this.zzpB.zznc ^= this.zzpB.zznn;
    this.zzpB.zznc |= this.zzpB.zzmP;
    this.zzpB.zzoJ = (this.zzpB.zzmX & (this.zzpB.zzoJ ^ 0xFFFFFFFF));
    // zzne and zzow are built from the new zzmr together with zzoR, zzoU, zzmz, zznR and zzlT.
    // zzow is masked by NOT zzlT before zzne is mixed into it, and only after that is zzne
    // recomputed from scratch.
    this.zzpB.zzne = (this.zzpB.zzmr | this.zzpB.zzoR);
    this.zzpB.zzne ^= this.zzpB.zzoU;
    this.zzpB.zzne ^= this.zzpB.zzmz;
    this.zzpB.zzow = (this.zzpB.zznR & (this.zzpB.zzmr ^ 0xFFFFFFFF));
    this.zzpB.zzow &= this.zzpB.zzmz;
    this.zzpB.zzow ^= this.zzpB.zzoU;
    this.zzpB.zzow &= (this.zzpB.zzlT ^ 0xFFFFFFFF);
    this.zzpB.zzow ^= this.zzpB.zzne;
    this.zzpB.zzne = (this.zzpB.zzoR & (this.zzpB.zzmr ^ 0xFFFFFFFF));
    this.zzpB.zzne ^= this.zzpB.zzmU;
    this.zzpB.zzne &= this.zzpB.zzmz;
    // These three lines reduce to zzmX OR zznG, because (x AND NOT g) XOR g equals x OR g. Where g
    // is 1 the left term is 0 and the XOR gives 1; where g is 0 the result is x. The line after
    // them keeps only the zzmP bits outside that OR.
    this.zzpB.zznG = (this.zzpB.zzmr | this.zzpB.zzlN);
    this.zzpB.zznw = (this.zzpB.zzmX & (this.zzpB.zznG ^ 0xFFFFFFFF));
    this.zzpB.zznw ^= this.zzpB.zznG;
    this.zzpB.zznw = (this.zzpB.zzmP & (this.zzpB.zznw ^ 0xFFFFFFFF));
    this.zzpB.zznU = (this.zzpB.zzmX & this.zzpB.zznG);
    this.zzpB.zznU ^= this.zzpB.zzmr;
    this.zzpB.zznX ^= this.zzpB.zznU;
    this.zzpB.zznX |= this.zzpB.zzmz;
    this.zzpB.zznU &= this.zzpB.zzmP;
    // zzoT gets a new value here from zznG and zzmP, so whatever zzoT held before the call is
    // discarded. zznG is reused just below for zznZ XOR zzmP, but only after the old zznG has been
    // folded into zznZ.
    this.zzpB.zzoT = (this.zzpB.zznG | this.zzpB.zzmP);
    this.zzpB.zznZ ^= this.zzpB.zznG;
    this.zzpB.zznG = (this.zzpB.zznZ ^ this.zzpB.zzmP);
    // zzmf starts as zzmr AND NOT zzlN. It is read by the zzoJ, zzon, zznF and zznZ steps before
    // it is narrowed with zzmX, and those readers need the unnarrowed value.
    this.zzpB.zzmf = (this.zzpB.zzmr & (this.zzpB.zzlN ^ 0xFFFFFFFF));
    this.zzpB.zzoJ ^= this.zzpB.zzmf;
    this.zzpB.zzoJ = (this.zzpB.zzoJ & (this.zzpB.zzmP ^ 0xFFFFFFFF));
    this.zzpB.zzoJ ^= this.zzpB.zzoK;
    this.zzpB.zzon = (this.zzpB.zzmf ^ this.zzpB.zzmX);
    this.zzpB.zznU ^= this.zzpB.zzon;
    this.zzpB.zzon = (this.zzpB.zzmf & (this.zzpB.zzmP ^ 0xFFFFFFFF));
    this.zzpB.zzon ^= this.zzpB.zznZ;
    this.zzpB.zzon |= this.zzpB.zzmz;
    this.zzpB.zznF ^= this.zzpB.zzmf;
    this.zzpB.zznZ = (this.zzpB.zzmX & this.zzpB.zzmf);
    this.zzpB.zznZ ^= this.zzpB.zznn;
    this.zzpB.zznZ = (this.zzpB.zzmP & (this.zzpB.zznZ ^ 0xFFFFFFFF));
    this.zzpB.zznZ ^= this.zzpB.zznF;
    this.zzpB.zznZ &= (this.zzpB.zzmz ^ 0xFFFFFFFF);
    this.zzpB.zznZ ^= this.zzpB.zznG;
    this.zzpB.zzmf = (this.zzpB.zzmX & this.zzpB.zzmf);
    // zznG now holds zzmr XOR zzlN. It is read by the zzmf update and by the two zzmX masks that
    // follow. zznI's zzmX AND NOT zznG is the complement, within the zzmX bits, of zznF's zzmX AND
    // zznG.
    this.zzpB.zznG = (this.zzpB.zzmr ^ this.zzpB.zzlN);
    this.zzpB.zzmf ^= this.zzpB.zznG;
    this.zzpB.zznc ^= this.zzpB.zzmf;
    this.zzpB.zznc &= (this.zzpB.zzmz ^ 0xFFFFFFFF);
    this.zzpB.zznF = (this.zzpB.zzmX & this.zzpB.zznG);
    this.zzpB.zznF ^= this.zzpB.zznn;
    this.zzpB.zznI = (this.zzpB.zzmX & (this.zzpB.zznG ^ 0xFFFFFFFF));
    this.zzpB.zznI ^= this.zzpB.zznn;
    // This line and the next together give zzmV AND zzmr. (v AND NOT r) XOR v is v where r is 1
    // and 0 where r is 0. Example: zzmV=1100 and zzmr=1010 give 0100, then 1000.
    this.zzpB.zznn = (this.zzpB.zzmV & (this.zzpB.zzmr ^ 0xFFFFFFFF));
    this.zzpB.zznn ^= this.zzpB.zzmV;
    this.zzpB.zznn &= this.zzpB.zzmz;
    this.zzpB.zznn ^= this.zzpB.zzmr;
    this.zzpB.zznn &= (this.zzpB.zzlT ^ 0xFFFFFFFF);
    this.zzpB.zznn ^= this.zzpB.zzmr;
    // The finished zznn is zzmb AND NOT the chain's value. It stays untouched until it is XORed
    // with zznD much further down, where the result goes into zzmq.
    this.zzpB.zznn = (this.zzpB.zzmb & (this.zzpB.zznn ^ 0xFFFFFFFF));
    // zzoE is zzlN AND NOT zzmr, the mirror of zzmf. The product zzmX AND zzoE is computed three
    // times, for zzoB and twice for zznI, because zznI is altered in between.
    this.zzpB.zzoE = (this.zzpB.zzlN & (this.zzpB.zzmr ^ 0xFFFFFFFF));
    this.zzpB.zzoB = (this.zzpB.zzmX & this.zzpB.zzoE);
    this.zzpB.zznb = (this.zzpB.zzmP & (this.zzpB.zzoB ^ 0xFFFFFFFF));
    this.zzpB.zznb ^= this.zzpB.zzmZ;
    this.zzpB.zznb |= this.zzpB.zzmz;
    this.zzpB.zznb ^= this.zzpB.zznU;
    this.zzpB.zzoB &= this.zzpB.zzmP;
    this.zzpB.zzoB ^= this.zzpB.zznI;
    this.zzpB.zznI = (this.zzpB.zzmX & this.zzpB.zzoE);
    this.zzpB.zznI ^= this.zzpB.zznG;
    this.zzpB.zzoy ^= this.zzpB.zznI;
    this.zzpB.zzoy |= this.zzpB.zzmz;
    // This line and the next give zzoE AND NOT zzmX. (x AND e) XOR e is 0 where x is 1, and e
    // where x is 0.
    this.zzpB.zznI = (this.zzpB.zzmX & this.zzpB.zzoE);
    this.zzpB.zznI ^= this.zzpB.zzoE;
    this.zzpB.zznI &= this.zzpB.zzmP;
    this.zzpB.zznI ^= this.zzpB.zzmf;
    this.zzpB.zzon ^= this.zzpB.zznI;
    this.zzpB.zzon &= this.zzpB.zzmH;
    this.zzpB.zzon ^= this.zzpB.zznb;
    // zzoe absorbs the accumulated zzon here, and the next three lines read the updated zzoe at
    // once. zzoe is also a mask in the zzmq and zzmM blocks further down, and those results depend
    // on this update having happened first.
    this.zzpB.zzoe ^= this.zzpB.zzon;
    this.zzpB.zzoS |= this.zzpB.zzoe;
    this.zzpB.zznl &= (this.zzpB.zzoe ^ 0xFFFFFFFF);
    this.zzpB.zzon = (this.zzpB.zzoe | this.zzpB.zzoO);
    this.zzpB.zznb = (this.zzpB.zzmP & this.zzpB.zzoE);
    this.zzpB.zznb ^= this.zzpB.zzoK;
    this.zzpB.zznb &= (this.zzpB.zzmz ^ 0xFFFFFFFF);
    this.zzpB.zznb ^= this.zzpB.zzoB;
    this.zzpB.zznb = (this.zzpB.zzmH & (this.zzpB.zznb ^ 0xFFFFFFFF));
    this.zzpB.zznb ^= this.zzpB.zznZ;
    // zzlW is updated from zznb. The statements that follow derive their values from this new zzlW
    // together with zzor, zznY and zzny.
    this.zzpB.zzlW ^= this.zzpB.zznb;
    this.zzpB.zznb = (this.zzpB.zzlW & this.zzpB.zzor);
    this.zzpB.zznZ = (this.zzpB.zznb & (this.zzpB.zznY ^ 0xFFFFFFFF));
    this.zzpB.zzoB = (this.zzpB.zznb & (this.zzpB.zznY ^ 0xFFFFFFFF));
    this.zzpB.zzou ^= this.zzpB.zznb;
    // The two lines after this one reduce to zznb AND zznY, since (b AND NOT y) XOR b keeps b only
    // where y is 1. Example: zznb=0110 and zznY=0011 give 0100, then 0010.
    this.zzpB.zznb = (this.zzpB.zzlW & (this.zzpB.zzor ^ 0xFFFFFFFF));
    this.zzpB.zzoK = (this.zzpB.zznb & (this.zzpB.zznY ^ 0xFFFFFFFF));
    this.zzpB.zzoK ^= this.zzpB.zznb;
    this.zzpB.zznI = (this.zzpB.zznb ^ this.zzpB.zznY);
    this.zzpB.zzmf = (this.zzpB.zzny & (this.zzpB.zznI ^ 0xFFFFFFFF));
    this.zzpB.zznG = (this.zzpB.zzny & this.zzpB.zznI);
    this.zzpB.zznG ^= this.zzpB.zzou;
    this.zzpB.zznb &= this.zzpB.zzny;
    this.zzpB.zznb ^= this.zzpB.zzoK;
    this.zzpB.zzoK = (this.zzpB.zzor ^ this.zzpB.zzlW);
    this.zzpB.zzou = (this.zzpB.zzoK & (this.zzpB.zzny ^ 0xFFFFFFFF));
    this.zzpB.zzoI ^= this.zzpB.zzoK;
    this.zzpB.zznU = (this.zzpB.zzny & this.zzpB.zzoI);
    this.zzpB.zzmZ = (this.zzpB.zzny & (this.zzpB.zzoI ^ 0xFFFFFFFF));
    this.zzpB.zzmZ ^= this.zzpB.zzlW;
    // zznj is zzor OR zzlW. zzoh then becomes zzor AND NOT zzlW, because the OR adds only zzlW
    // bits and the mask removes them again.
    this.zzpB.zznj = (this.zzpB.zzor | this.zzpB.zzlW);
    this.zzpB.zzoh = (this.zzpB.zznj & (this.zzpB.zzlW ^ 0xFFFFFFFF));
    this.zzpB.zzoA = (this.zzpB.zzny | this.zzpB.zzoh);
    this.zzpB.zzoA ^= this.zzpB.zznI;
    this.zzpB.zzoV ^= this.zzpB.zzoh;
    this.zzpB.zzoh = (this.zzpB.zzoV & this.zzpB.zzny);
    this.zzpB.zzoh ^= this.zzpB.zzlW;
    this.zzpB.zzoV &= this.zzpB.zzny;
    this.zzpB.zznZ ^= this.zzpB.zznj;
    this.zzpB.zzoV ^= this.zzpB.zznZ;
    this.zzpB.zznv ^= this.zzpB.zznj;
    this.zzpB.zznv &= (this.zzpB.zzny ^ 0xFFFFFFFF);
    // zznZ is rebuilt here. Its previous value was used up just above, when zznj was XORed into it
    // and the result passed into zzoV.
    this.zzpB.zznZ = (this.zzpB.zzlW & (this.zzpB.zznY ^ 0xFFFFFFFF));
    this.zzpB.zznZ ^= this.zzpB.zzor;
    this.zzpB.zznZ &= (this.zzpB.zzny ^ 0xFFFFFFFF);
    this.zzpB.zznZ ^= this.zzpB.zzoI;
    this.zzpB.zzoI = (this.zzpB.zzor & (this.zzpB.zzlW ^ 0xFFFFFFFF));
    this.zzpB.zzoB ^= this.zzpB.zzoI;
    this.zzpB.zzmf ^= this.zzpB.zzoB;
    this.zzpB.zzoB = (this.zzpB.zzoI & (this.zzpB.zznY ^ 0xFFFFFFFF));
    this.zzpB.zzoB ^= this.zzpB.zznj;
    this.zzpB.zznU ^= this.zzpB.zzoB;
    this.zzpB.zzou ^= this.zzpB.zzoB;
    this.zzpB.zzoI = (this.zzpB.zzoI & (this.zzpB.zznY ^ 0xFFFFFFFF));
    this.zzpB.zzoI ^= this.zzpB.zzlW;
    this.zzpB.zzoP ^= this.zzpB.zzoI;
    this.zzpB.zzoI = (this.zzpB.zzlW ^ this.zzpB.zznY);
    this.zzpB.zzoI = (this.zzpB.zzny | this.zzpB.zzoI);
    this.zzpB.zzoI ^= this.zzpB.zzoK;
    // zznD was set to zzmX AND NOT zzoJ near the top. It is completed here with zzoE, zzmP and
    // zznF and folded into zznc, then immediately reused for zzoj XOR zzmr.
    this.zzpB.zznD ^= this.zzpB.zzoE;
    this.zzpB.zznD &= this.zzpB.zzmP;
    this.zzpB.zznD ^= this.zzpB.zznF;
    this.zzpB.zznc ^= this.zzpB.zznD;
    this.zzpB.zznD = (this.zzpB.zzoj ^ this.zzpB.zzmr);
    this.zzpB.zznD &= (this.zzpB.zzmz ^ 0xFFFFFFFF);
    this.zzpB.zznD ^= this.zzpB.zzoj;
    this.zzpB.zznD |= this.zzpB.zzlT;
    // zzoj is zzmV AND NOT zzmr, the same expression that starts the earlier zznn chain. It is
    // read by the zzna update and by the zznF chain below.
    this.zzpB.zzoj = (this.zzpB.zzmV & (this.zzpB.zzmr ^ 0xFFFFFFFF));
    this.zzpB.zzna ^= this.zzpB.zzoj;
    this.zzpB.zzna |= this.zzpB.zzlT;
    this.zzpB.zznF = (this.zzpB.zzoj & this.zzpB.zzmz);
    this.zzpB.zznF ^= this.zzpB.zzoU;
    this.zzpB.zznF |= this.zzpB.zzlT;
    this.zzpB.zznF ^= this.zzpB.zzoj;
    this.zzpB.zznF = (this.zzpB.zzmb & this.zzpB.zznF);
    // zznF finishes by absorbing zzow and the value zzmu held before the call, since zzmu has not
    // been written yet in this method. From here until zzoA is rebuilt, zznF feeds most lines, so
    // it must not be reassigned before they run.
    this.zzpB.zznF ^= this.zzpB.zzow;
    this.zzpB.zznF ^= this.zzpB.zzmu;
    this.zzpB.zzoV &= (this.zzpB.zznF ^ 0xFFFFFFFF);
    this.zzpB.zzoV ^= this.zzpB.zzou;
    // zzou starts as zznF AND NOT zzmC, goes through zzow and into zzma, and is then replaced by
    // zzmC OR zznF. zzol later takes that OR AND NOT zznF, which is zzmC AND NOT zznF. Meanwhile
    // zzoj, zzoU and zzoE split zzmS by the OR.
    this.zzpB.zzou = (this.zzpB.zznF & (this.zzpB.zzmC ^ 0xFFFFFFFF));
    this.zzpB.zzow = (this.zzpB.zzmS & this.zzpB.zzou);
    this.zzpB.zzou ^= this.zzpB.zzmS;
    this.zzpB.zzma ^= this.zzpB.zzou;
    this.zzpB.zzoP |= this.zzpB.zznF;
    this.zzpB.zzou = (this.zzpB.zzmC | this.zzpB.zznF);
    this.zzpB.zzoj = (this.zzpB.zzmS & (this.zzpB.zzou ^ 0xFFFFFFFF));
    this.zzpB.zzoj ^= this.zzpB.zznF;
    this.zzpB.zzoj &= this.zzpB.zzlQ;
    this.zzpB.zzoU = (this.zzpB.zzmS & this.zzpB.zzou);
    this.zzpB.zzoE = (this.zzpB.zzmS & (this.zzpB.zzou ^ 0xFFFFFFFF));
    this.zzpB.zzoK = (this.zzpB.zzlQ & (this.zzpB.zzoE ^ 0xFFFFFFFF));
    this.zzpB.zzoK ^= this.zzpB.zzol;
    this.zzpB.zzol = (this.zzpB.zzou & (this.zzpB.zznF ^ 0xFFFFFFFF));
    this.zzpB.zzoB = (this.zzpB.zzou ^ this.zzpB.zzmS);
    this.zzpB.zznj = (this.zzpB.zzlQ | this.zzpB.zzoB);
    this.zzpB.zzoo ^= this.zzpB.zzou;
    this.zzpB.zzoj ^= this.zzpB.zzoo;
    // zzoo is zznF AND zzmC, so zzov, set a few lines down as zznF AND NOT zzoo, equals zznF AND
    // NOT zzmC. Example: zznF=1110 and zzmC=0101 give zzoo=0100 and zzov=1010.
    this.zzpB.zzoo = (this.zzpB.zznF & this.zzpB.zzmC);
    this.zzpB.zznI = (this.zzpB.zzlQ | this.zzpB.zzoo);
    this.zzpB.zznJ = (this.zzpB.zzoo ^ this.zzpB.zzmS);
    this.zzpB.zznJ ^= this.zzpB.zzlQ;
    this.zzpB.zzov = (this.zzpB.zznF & (this.zzpB.zzoo ^ 0xFFFFFFFF));
    this.zzpB.zzow ^= this.zzpB.zzov;
    this.zzpB.zznh ^= this.zzpB.zzov;
    this.zzpB.zznh |= this.zzpB.zzlQ;
    this.zzpB.zznh ^= this.zzpB.zzmS;
    this.zzpB.zzoH ^= this.zzpB.zzov;
    this.zzpB.zzov = (this.zzpB.zzlQ & (this.zzpB.zzoH ^ 0xFFFFFFFF));
    // zznP is zzmC XOR zznF and feeds the zzoU, zzoM and zzoH branches. It is overwritten with
    // zzmS AND NOT zznP only after all three have read it.
    this.zzpB.zznP = (this.zzpB.zzmC ^ this.zzpB.zznF);
    this.zzpB.zzoU ^= this.zzpB.zznP;
    this.zzpB.zzoU |= this.zzpB.zzlQ;
    this.zzpB.zzoM = (this.zzpB.zzmS & this.zzpB.zznP);
    this.zzpB.zzoM ^= this.zzpB.zzoo;
    this.zzpB.zzoM &= (this.zzpB.zzlQ ^ 0xFFFFFFFF);
    this.zzpB.zzoM ^= this.zzpB.zzoH;
    this.zzpB.zzoH = (this.zzpB.zzmS & this.zzpB.zznP);
    this.zzpB.zzoH ^= this.zzpB.zzol;
    this.zzpB.zzoH = (this.zzpB.zzlQ & (this.zzpB.zzoH ^ 0xFFFFFFFF));
    this.zzpB.zznP = (this.zzpB.zzmS & (this.zzpB.zznP ^ 0xFFFFFFFF));
    this.zzpB.zznP ^= this.zzpB.zzou;
    this.zzpB.zznP |= this.zzpB.zzlQ;
    this.zzpB.zznP ^= this.zzpB.zzoE;
    this.zzpB.zzno ^= this.zzpB.zznF;
    this.zzpB.zzoU ^= this.zzpB.zzno;
    this.zzpB.zzok ^= this.zzpB.zzno;
    this.zzpB.zzoh |= this.zzpB.zznF;
    this.zzpB.zzoh ^= this.zzpB.zznb;
    this.zzpB.zznb = (this.zzpB.zzlQ & (this.zzpB.zznF ^ 0xFFFFFFFF));
    this.zzpB.zznb ^= this.zzpB.zzow;
    this.zzpB.zzmf &= (this.zzpB.zznF ^ 0xFFFFFFFF);
    this.zzpB.zzmf ^= this.zzpB.zznG;
    this.zzpB.zzmZ &= (this.zzpB.zznF ^ 0xFFFFFFFF);
    this.zzpB.zzmZ ^= this.zzpB.zzoI;
    // This line and the next amount to zzmS OR zznF, by the identity used for zznw above. The
    // value is XORed into zzoH before being widened with zzlQ.
    this.zzpB.zzoI = (this.zzpB.zzmS & (this.zzpB.zznF ^ 0xFFFFFFFF));
    this.zzpB.zzoI ^= this.zzpB.zznF;
    this.zzpB.zzoH ^= this.zzpB.zzoI;
    this.zzpB.zzoI |= this.zzpB.zzlQ;
    this.zzpB.zznU &= (this.zzpB.zznF ^ 0xFFFFFFFF);
    this.zzpB.zznU ^= this.zzpB.zznZ;
    this.zzpB.zznv |= this.zzpB.zznF;
    this.zzpB.zznv ^= this.zzpB.zzoA;
    // zzoA, zzmU and zznk are rebuilt from zzmr combined with zznk, zznR and zzoR. zzoA is reused
    // only after zzng has consumed its first value. zznk is masked in place, so its incoming value
    // still counts.
    this.zzpB.zzoA = (this.zzpB.zznk & (this.zzpB.zzmr ^ 0xFFFFFFFF));
    this.zzpB.zzoA ^= this.zzpB.zzmU;
    this.zzpB.zzmU = (this.zzpB.zzoA & this.zzpB.zzmz);
    this.zzpB.zzng ^= this.zzpB.zzoA;
    this.zzpB.zzoA = (this.zzpB.zznR & (this.zzpB.zzmr ^ 0xFFFFFFFF));
    this.zzpB.zzoA ^= this.zzpB.zzoR;
    this.zzpB.zzmU ^= this.zzpB.zzoA;
    this.zzpB.zzmU |= this.zzpB.zzlT;
    this.zzpB.zznk &= (this.zzpB.zzmr ^ 0xFFFFFFFF);
    this.zzpB.zznk ^= this.zzpB.zznR;
    this.zzpB.zznk &= this.zzpB.zzmz;
    // zzoR becomes zzmr XOR zzmX. That single value flows into zzoT and zznw, and through them
    // into zzoy and zznX.
    this.zzpB.zzoR = (this.zzpB.zzmr ^ this.zzpB.zzmX);
    this.zzpB.zzoT ^= this.zzpB.zzoR;
    this.zzpB.zzoy ^= this.zzpB.zzoT;
    this.zzpB.zznw ^= this.zzpB.zzoR;
    this.zzpB.zznX ^= this.zzpB.zznw;
    this.zzpB.zznX = (this.zzpB.zzmH & (this.zzpB.zznX ^ 0xFFFFFFFF));
    this.zzpB.zznX ^= this.zzpB.zznc;
    // zzlY takes the finished zznX, which is then rebuilt from zzmr OR zzmV for the zzne and zznk
    // updates.
    this.zzpB.zzlY ^= this.zzpB.zznX;
    this.zzpB.zznX = (this.zzpB.zzmr | this.zzpB.zzmV);
    this.zzpB.zznX ^= this.zzpB.zznB;
    this.zzpB.zzne ^= this.zzpB.zznX;
    this.zzpB.zznk ^= this.zzpB.zznX;
    this.zzpB.zzmU ^= this.zzpB.zznk;
    this.zzpB.zznk = (this.zzpB.zzmr | this.zzpB.zzmV);
    this.zzpB.zznk ^= this.zzpB.zzmj;
    this.zzpB.zznk &= (this.zzpB.zzmz ^ 0xFFFFFFFF);
    this.zzpB.zznk |= this.zzpB.zzlT;
    this.zzpB.zznk ^= this.zzpB.zzne;
    this.zzpB.zznk = (this.zzpB.zzmb & (this.zzpB.zznk ^ 0xFFFFFFFF));
    this.zzpB.zzne = (this.zzpB.zzmr | this.zzpB.zznR);
    this.zzpB.zzne &= this.zzpB.zzmz;
    this.zzpB.zzne ^= this.zzpB.zzoA;
    this.zzpB.zznD ^= this.zzpB.zzne;
    this.zzpB.zznn ^= this.zzpB.zznD;
    // zzmq is updated from the zznn chain. The next block splits zzmG, zzoe, zzmy and several
    // incoming fields around the new zzmq.
    this.zzpB.zzmq ^= this.zzpB.zznn;
    this.zzpB.zznn = (this.zzpB.zzmG ^ this.zzpB.zzmq);
    this.zzpB.zznE |= this.zzpB.zzmq;
    this.zzpB.zznE ^= this.zzpB.zzni;
    // zzni and zznE are complementary splits of the same two values: zzni is zznE AND NOT zzoe,
    // and the new zznE is zzoe AND NOT the old zznE. This line must run first, because the next
    // one overwrites the zznE it reads.
    this.zzpB.zzni = (this.zzpB.zznE & (this.zzpB.zzoe ^ 0xFFFFFFFF));
    this.zzpB.zznE = (this.zzpB.zzoe & (this.zzpB.zznE ^ 0xFFFFFFFF));
    this.zzpB.zznW &= (this.zzpB.zzmq ^ 0xFFFFFFFF);
    this.zzpB.zznW ^= this.zzpB.zznT;
    this.zzpB.zzni ^= this.zzpB.zznW;
    this.zzpB.zzmv ^= this.zzpB.zzni;
    this.zzpB.zznE ^= this.zzpB.zznW;
    this.zzpB.zzoG ^= this.zzpB.zznE;
    this.zzpB.zzoC &= (this.zzpB.zzmq ^ 0xFFFFFFFF);
    this.zzpB.zzoC ^= this.zzpB.zznu;
    this.zzpB.zznu = (this.zzpB.zzoC & (this.zzpB.zzoe ^ 0xFFFFFFFF));
    this.zzpB.zzoC = (this.zzpB.zzoe & (this.zzpB.zzoC ^ 0xFFFFFFFF));
    // Several values here coincide. zzoA, once masked, equals zznE from this line: zzmG AND NOT
    // zzmq, since (q OR g) AND NOT q is g AND NOT q. zznD equals the later zzoC: zzmq AND NOT
    // zzmG, since q AND NOT (g AND q) is q AND NOT g. zznW and zzni are also the same value, zznE
    // AND NOT zzmy.
    this.zzpB.zznE = (this.zzpB.zzmG & (this.zzpB.zzmq ^ 0xFFFFFFFF));
    this.zzpB.zznW = (this.zzpB.zznE & (this.zzpB.zzmy ^ 0xFFFFFFFF));
    this.zzpB.zzni = (this.zzpB.zznE & (this.zzpB.zzmy ^ 0xFFFFFFFF));
    this.zzpB.zznT = (this.zzpB.zzmG & this.zzpB.zzmq);
    this.zzpB.zznD = (this.zzpB.zzmq & (this.zzpB.zznT ^ 0xFFFFFFFF));
    this.zzpB.zzne = (this.zzpB.zzmy | this.zzpB.zznD);
    this.zzpB.zzoA = (this.zzpB.zzmq | this.zzpB.zzmG);
    this.zzpB.zzoA &= (this.zzpB.zzmq ^ 0xFFFFFFFF);
    this.zzpB.zznQ |= this.zzpB.zzmq;
    this.zzpB.zznQ ^= this.zzpB.zzod;
    this.zzpB.zznu ^= this.zzpB.zznQ;
    this.zzpB.zzmX ^= this.zzpB.zznu;
    this.zzpB.zzoC ^= this.zzpB.zznQ;
    this.zzpB.zzmN ^= this.zzpB.zzoC;
    this.zzpB.zzoC = (this.zzpB.zzmq & (this.zzpB.zzmG ^ 0xFFFFFFFF));
    this.zzpB.zzof ^= this.zzpB.zzmr;
    this.zzpB.zznd ^= this.zzpB.zzof;
    this.zzpB.zznd &= (this.zzpB.zzmz ^ 0xFFFFFFFF);
    this.zzpB.zznd ^= this.zzpB.zzoJ;
    this.zzpB.zznd = (this.zzpB.zzmH & this.zzpB.zznd);
    this.zzpB.zznd ^= this.zzpB.zzoy;
    // zzmW is updated here. What follows is a long block that splits zzmc, zzmk, zzms, zzlU and
    // zzmA by the new zzmW.
    this.zzpB.zzmW ^= this.zzpB.zznd;
    this.zzpB.zznd = (this.zzpB.zzms | this.zzpB.zzmW);
    this.zzpB.zzoy = (this.zzpB.zzmc & (this.zzpB.zzmW ^ 0xFFFFFFFF));
    this.zzpB.zzoJ = (this.zzpB.zzmc & (this.zzpB.zzmW ^ 0xFFFFFFFF));
    this.zzpB.zzof = (this.zzpB.zzmc & this.zzpB.zzmW);
    this.zzpB.zzof = (this.zzpB.zzms & (this.zzpB.zzof ^ 0xFFFFFFFF));
    this.zzpB.zzoq ^= this.zzpB.zzmW;
    // zznQ is zzmW AND NOT zzmk. zzod is then zzmW AND NOT zznQ, which is zzmW AND zzmk. zznB
    // becomes zzmc OR zznQ by the OR identity used earlier.
    this.zzpB.zznQ = (this.zzpB.zzmW & (this.zzpB.zzmk ^ 0xFFFFFFFF));
    this.zzpB.zznu = (this.zzpB.zzmc & this.zzpB.zznQ);
    this.zzpB.zzod = (this.zzpB.zzmW & (this.zzpB.zznQ ^ 0xFFFFFFFF));
    this.zzpB.zznX = (this.zzpB.zzms & (this.zzpB.zzod ^ 0xFFFFFFFF));
    this.zzpB.zznB = (this.zzpB.zzmc & (this.zzpB.zznQ ^ 0xFFFFFFFF));
    this.zzpB.zznB ^= this.zzpB.zznQ;
    this.zzpB.zznc = (this.zzpB.zzmW & this.zzpB.zzmk);
    this.zzpB.zznw = (this.zzpB.zznc ^ this.zzpB.zzmc);
    this.zzpB.zznd ^= this.zzpB.zznw;
    this.zzpB.zznw &= this.zzpB.zzms;
    this.zzpB.zzoR = (this.zzpB.zzmc & this.zzpB.zzmW);
    this.zzpB.zzoT = (this.zzpB.zzmc & (this.zzpB.zzmW ^ 0xFFFFFFFF));
    this.zzpB.zzoT = (this.zzpB.zzoT & this.zzpB.zzms);
    this.zzpB.zzoT ^= this.zzpB.zzox;
    this.zzpB.zzoT = (this.zzpB.zzlU & (this.zzpB.zzoT ^ 0xFFFFFFFF));
    this.zzpB.zzox = (this.zzpB.zzmc & (this.zzpB.zzmW ^ 0xFFFFFFFF));
    this.zzpB.zzox ^= this.zzpB.zznQ;
    // zznQ becomes (zzmc AND zzmW) XOR zznc, where zznc still holds zzmW AND zzmk. The zznZ and
    // zznG lines that follow both equal zznQ AND zzms. zznZ keeps that value, while zznG is
    // narrowed by zzlU and widened by zzmA.
    this.zzpB.zznQ = (this.zzpB.zzmc & this.zzpB.zzmW);
    this.zzpB.zznQ ^= this.zzpB.zznc;
    this.zzpB.zznZ = (this.zzpB.zznQ & this.zzpB.zzms);
    this.zzpB.zznG = (this.zzpB.zznQ & (this.zzpB.zzms ^ 0xFFFFFFFF));
    this.zzpB.zznG ^= this.zzpB.zznQ;
    this.zzpB.zznG &= this.zzpB.zzlU;
    this.zzpB.zznG |= this.zzpB.zzmA;
    this.zzpB.zznQ = (this.zzpB.zzmc & this.zzpB.zzmW);
    this.zzpB.zzow = (this.zzpB.zzmc & (this.zzpB.zzmW ^ 0xFFFFFFFF));
    this.zzpB.zzow ^= this.zzpB.zznc;
    this.zzpB.zzow &= this.zzpB.zzms;
    this.zzpB.zzow ^= this.zzpB.zzoq;
    this.zzpB.zzow &= this.zzpB.zzlU;
    this.zzpB.zzoq = (this.zzpB.zzmk ^ this.zzpB.zzmW);
    this.zzpB.zznQ ^= this.zzpB.zzoq;
    this.zzpB.zznQ = (this.zzpB.zznQ & (this.zzpB.zzms ^ 0xFFFFFFFF));
    this.zzpB.zznQ ^= this.zzpB.zzox;
    this.zzpB.zznc = (this.zzpB.zzmc & (this.zzpB.zzoq ^ 0xFFFFFFFF));
    this.zzpB.zznc &= this.zzpB.zzms;
    this.zzpB.zzoy ^= this.zzpB.zzoq;
    this.zzpB.zznZ ^= this.zzpB.zzoy;
    this.zzpB.zznZ &= this.zzpB.zzlU;
    this.zzpB.zznZ ^= this.zzpB.zznd;
    this.zzpB.zznw ^= this.zzpB.zzoq;
    this.zzpB.zzot ^= this.zzpB.zznw;
    this.zzpB.zznw = (this.zzpB.zzmW & (this.zzpB.zznT ^ 0xFFFFFFFF));
    this.zzpB.zzoq = (this.zzpB.zzmk & (this.zzpB.zzmW ^ 0xFFFFFFFF));
    this.zzpB.zznd = (this.zzpB.zzms & (this.zzpB.zzoq ^ 0xFFFFFFFF));
    this.zzpB.zznd ^= this.zzpB.zzox;
    this.zzpB.zznd &= this.zzpB.zzlU;
    this.zzpB.zzoJ ^= this.zzpB.zzoq;
    this.zzpB.zzox = (this.zzpB.zzms & (this.zzpB.zzoJ ^ 0xFFFFFFFF));
    this.zzpB.zzox ^= this.zzpB.zzod;
    this.zzpB.zznd ^= this.zzpB.zzox;
    this.zzpB.zznd &= (this.zzpB.zzmA ^ 0xFFFFFFFF);
    this.zzpB.zznd ^= this.zzpB.zznZ;
    // zzmL is the first of the fields that take results from this zzmW block. zzof, zzmP and zzmt
    // follow. zzmP's new value is the one the zzlN masks use much later.
    this.zzpB.zzmL ^= this.zzpB.zznd;
    this.zzpB.zzoJ = (this.zzpB.zzms & (this.zzpB.zzoJ ^ 0xFFFFFFFF));
    this.zzpB.zzoJ ^= this.zzpB.zznB;
    this.zzpB.zzoT ^= this.zzpB.zzoJ;
    this.zzpB.zzoJ = (this.zzpB.zzoq | this.zzpB.zzmW);
    this.zzpB.zzoR ^= this.zzpB.zzoJ;
    this.zzpB.zzof ^= this.zzpB.zzoR;
    this.zzpB.zzof &= this.zzpB.zzlU;
    this.zzpB.zzof ^= this.zzpB.zznX;
    this.zzpB.zzof |= this.zzpB.zzmA;
    this.zzpB.zzof ^= this.zzpB.zzot;
    this.zzpB.zzof ^= this.zzpB.zzmp;
    this.zzpB.zznu ^= this.zzpB.zzoJ;
    this.zzpB.zznc ^= this.zzpB.zznu;
    this.zzpB.zzow ^= this.zzpB.zznc;
    this.zzpB.zzow = (this.zzpB.zzow & (this.zzpB.zzmA ^ 0xFFFFFFFF));
    this.zzpB.zzow ^= this.zzpB.zzoT;
    this.zzpB.zzmP ^= this.zzpB.zzow;
    this.zzpB.zzow = (this.zzpB.zzmc & this.zzpB.zzoq);
    this.zzpB.zzow ^= this.zzpB.zzoq;
    this.zzpB.zzow = (this.zzpB.zzlU & (this.zzpB.zzow ^ 0xFFFFFFFF));
    this.zzpB.zzow ^= this.zzpB.zznQ;
    this.zzpB.zznG ^= this.zzpB.zzow;
    this.zzpB.zzmt ^= this.zzpB.zznG;
    // zznR is masked in place by NOT zzmr. Nothing earlier in the method writes zznR, so this
    // reads the value it held before the call. The result reaches zzmQ through zznk.
    this.zzpB.zznR = (this.zzpB.zznR & (this.zzpB.zzmr ^ 0xFFFFFFFF));
    this.zzpB.zznR ^= this.zzpB.zzmV;
    this.zzpB.zznR &= this.zzpB.zzmz;
    this.zzpB.zznR |= this.zzpB.zzlT;
    this.zzpB.zznR ^= this.zzpB.zzng;
    this.zzpB.zznk ^= this.zzpB.zznR;
    this.zzpB.zzmQ ^= this.zzpB.zznk;
    // zzmJ and zznA are each masked against the new zzmQ. zznA becomes zzmQ AND NOT zznA, using
    // its own incoming value as the mask.
    this.zzpB.zzmJ &= (this.zzpB.zzmQ ^ 0xFFFFFFFF);
    this.zzpB.zznA = (this.zzpB.zzmQ & (this.zzpB.zznA ^ 0xFFFFFFFF));
    this.zzpB.zznk = (this.zzpB.zzmr | this.zzpB.zzmV);
    this.zzpB.zznk = (this.zzpB.zzmz & (this.zzpB.zznk ^ 0xFFFFFFFF));
    this.zzpB.zzna ^= this.zzpB.zznk;
    this.zzpB.zzna = (this.zzpB.zzmb & this.zzpB.zzna);
    this.zzpB.zzna ^= this.zzpB.zzmU;
    // zzmM is updated from the zzna chain. The block that follows splits zzlS, zzmo and zzoe
    // around it.
    this.zzpB.zzmM ^= this.zzpB.zzna;
    this.zzpB.zzoz ^= this.zzpB.zzmM;
    this.zzpB.zzna = (this.zzpB.zzlS | this.zzpB.zzmM);
    this.zzpB.zzmU = (this.zzpB.zzmo | this.zzpB.zzna);
    this.zzpB.zzmU |= this.zzpB.zzoe;
    this.zzpB.zzna |= this.zzpB.zzmo;
    this.zzpB.zznk = (this.zzpB.zzmM & (this.zzpB.zzlS ^ 0xFFFFFFFF));
    this.zzpB.zznR = (this.zzpB.zznk & (this.zzpB.zzmo ^ 0xFFFFFFFF));
    this.zzpB.zzng = (this.zzpB.zznk & (this.zzpB.zzoe ^ 0xFFFFFFFF));
    this.zzpB.zznG = (this.zzpB.zznk ^ this.zzpB.zzmo);
    this.zzpB.zznG ^= this.zzpB.zzoe;
    // zzow is zzmM AND NOT zznk, where zznk is zzmM AND NOT zzlS, so it equals zzmM AND zzlS.
    // Example: zzmM=1110 and zzlS=0110 give zznk=1000 and zzow=0110.
    this.zzpB.zzow = (this.zzpB.zzmM & (this.zzpB.zznk ^ 0xFFFFFFFF));
    this.zzpB.zznQ = (this.zzpB.zzoe | this.zzpB.zzow);
    this.zzpB.zznQ ^= this.zzpB.zzmM;
    this.zzpB.zzoq = (this.zzpB.zzow ^ this.zzpB.zzmo);
    this.zzpB.zzoq &= (this.zzpB.zzoe ^ 0xFFFFFFFF);
    this.zzpB.zzoq ^= this.zzpB.zzoO;
    this.zzpB.zzna ^= this.zzpB.zzow;
    this.zzpB.zzna &= (this.zzpB.zzoe ^ 0xFFFFFFFF);
    this.zzpB.zzna ^= this.zzpB.zzmM;
    this.zzpB.zzow = (this.zzpB.zznk & (this.zzpB.zzmo ^ 0xFFFFFFFF));
    this.zzpB.zzoO = (this.zzpB.zzmo | this.zzpB.zznk);
    this.zzpB.zznl ^= this.zzpB.zzoO;
    this.zzpB.zzoO = (this.zzpB.zzmM & (this.zzpB.zzmo ^ 0xFFFFFFFF));
    this.zzpB.zzoT = (this.zzpB.zzmM & this.zzpB.zzlS);
    this.zzpB.zznc = (this.zzpB.zzlS ^ this.zzpB.zzmM);
    this.zzpB.zznu = (this.zzpB.zznc & (this.zzpB.zzmo ^ 0xFFFFFFFF));
    this.zzpB.zznu ^= this.zzpB.zzoT;
    this.zzpB.zzoS ^= this.zzpB.zznu;
    this.zzpB.zznu = (this.zzpB.zznc & (this.zzpB.zzmo ^ 0xFFFFFFFF));
    this.zzpB.zznu ^= this.zzpB.zznk;
    this.zzpB.zzoO ^= this.zzpB.zznc;
    this.zzpB.zzoO |= this.zzpB.zzoe;
    this.zzpB.zznk = (this.zzpB.zzlS & (this.zzpB.zzmM ^ 0xFFFFFFFF));
    this.zzpB.zzoT = (this.zzpB.zzmo | this.zzpB.zznk);
    this.zzpB.zzoT ^= this.zzpB.zznc;
    this.zzpB.zzoO ^= this.zzpB.zzoT;
    // This line and the next give zzlS XOR (zzmo OR zznk). That is a fresh value; the previous
    // zzoT was already consumed by zzoO.
    this.zzpB.zzoT = (this.zzpB.zzmo | this.zzpB.zznk);
    this.zzpB.zzoT = (this.zzpB.zzlS ^ this.zzpB.zzoT);
    this.zzpB.zzoJ = (this.zzpB.zzoe | this.zzpB.zzoT);
    this.zzpB.zzng ^= this.zzpB.zzoT;
    this.zzpB.zzoT = (this.zzpB.zznk | this.zzpB.zzmM);
    // zzoT AND NOT zzmo is computed three times into zzot. Each copy is combined with a different
    // field before being used: zzon and zzmU first, then zzmM, then zznc.
    this.zzpB.zzot = (this.zzpB.zzoT & (this.zzpB.zzmo ^ 0xFFFFFFFF));
    this.zzpB.zzon ^= this.zzpB.zzot;
    this.zzpB.zzmU ^= this.zzpB.zzot;
    this.zzpB.zzot = (this.zzpB.zzoT & (this.zzpB.zzmo ^ 0xFFFFFFFF));
    this.zzpB.zzot ^= this.zzpB.zzmM;
    this.zzpB.zzoJ ^= this.zzpB.zzot;
    this.zzpB.zzot = (this.zzpB.zzoT & (this.zzpB.zzmo ^ 0xFFFFFFFF));
    this.zzpB.zzot ^= this.zzpB.zznc;
    this.zzpB.zzot |= this.zzpB.zzoe;
    this.zzpB.zzow ^= this.zzpB.zzoT;
    this.zzpB.zzot ^= this.zzpB.zzow;
    this.zzpB.zzow = (this.zzpB.zznk & (this.zzpB.zzmo ^ 0xFFFFFFFF));
    this.zzpB.zzow ^= this.zzpB.zznc;
    this.zzpB.zzow |= this.zzpB.zzoe;
    this.zzpB.zzow ^= this.zzpB.zzoz;
    this.zzpB.zznR ^= this.zzpB.zznk;
    this.zzpB.zznR ^= this.zzpB.zzoe;
    // zzlO, zzme and zzmm are not written earlier in this method, so these lines read the values
    // they held before the call. Each line uses its target's old value as the mask.
    this.zzpB.zzlO = (this.zzpB.zzme & (this.zzpB.zzlO ^ 0xFFFFFFFF));
    this.zzpB.zzmm = (this.zzpB.zzlO & (this.zzpB.zzmm ^ 0xFFFFFFFF));
    this.zzpB.zzmm = (this.zzpB.zzmu & (this.zzpB.zzmm ^ 0xFFFFFFFF));
    this.zzpB.zznp ^= this.zzpB.zzmm;
    this.zzpB.zznp |= this.zzpB.zzmY;
    this.zzpB.zznp ^= this.zzpB.zznM;
    // zzlZ is updated from the zznp chain. The lines that follow split zzlR, zznV, zzoD, zzmh and
    // zzmx around it.
    this.zzpB.zzlZ ^= this.zzpB.zznp;
    this.zzpB.zznp = (this.zzpB.zzlZ & (this.zzpB.zznK ^ 0xFFFFFFFF));
    this.zzpB.zznp &= (this.zzpB.zzmx ^ 0xFFFFFFFF);
    this.zzpB.zznM = (this.zzpB.zzlZ & this.zzpB.zzlR);
    this.zzpB.zznM ^= this.zzpB.zzmh;
    this.zzpB.zzmm = (this.zzpB.zzlR ^ this.zzpB.zzlZ);
    this.zzpB.zzmu = (this.zzpB.zzlZ & (this.zzpB.zznV ^ 0xFFFFFFFF));
    this.zzpB.zzmu ^= this.zzpB.zznV;
    this.zzpB.zzmu |= this.zzpB.zzmx;
    this.zzpB.zzlO = (this.zzpB.zzlZ & this.zzpB.zzlR);
    this.zzpB.zzlO ^= this.zzpB.zznf;
    this.zzpB.zznf = (this.zzpB.zzlZ & (this.zzpB.zzoD ^ 0xFFFFFFFF));
    this.zzpB.zznf ^= this.zzpB.zznV;
    this.zzpB.zzme = (this.zzpB.zznf | this.zzpB.zzmx);
    this.zzpB.zzme ^= this.zzpB.zzmm;
    this.zzpB.zznf |= this.zzpB.zzmx;
    this.zzpB.zznf ^= this.zzpB.zzlO;
    this.zzpB.zznf |= this.zzpB.zzmp;
    this.zzpB.zzlO = (this.zzpB.zzlZ & (this.zzpB.zzmh ^ 0xFFFFFFFF));
    this.zzpB.zzlO ^= this.zzpB.zznH;
    this.zzpB.zzmu ^= this.zzpB.zzlO;
    this.zzpB.zznN &= this.zzpB.zzlZ;
    this.zzpB.zznN |= this.zzpB.zzmx;
    this.zzpB.zzlO = (this.zzpB.zzlZ & (this.zzpB.zzlR ^ 0xFFFFFFFF));
    this.zzpB.zzlO ^= this.zzpB.zzoD;
    this.zzpB.zznN ^= this.zzpB.zzlO;
    this.zzpB.zznf ^= this.zzpB.zznN;
    this.zzpB.zzom = (this.zzpB.zzlZ & (this.zzpB.zzom ^ 0xFFFFFFFF));
    this.zzpB.zzom ^= this.zzpB.zznK;
    this.zzpB.zznp ^= this.zzpB.zzom;
    this.zzpB.zzom = (this.zzpB.zzlZ & (this.zzpB.zzoD ^ 0xFFFFFFFF));
    this.zzpB.zzom &= (this.zzpB.zzmx ^ 0xFFFFFFFF);
    this.zzpB.zzom ^= this.zzpB.zznM;
    this.zzpB.zzom &= (this.zzpB.zzmp ^ 0xFFFFFFFF);
    this.zzpB.zzom ^= this.zzpB.zzme;
    this.zzpB.zzoD &= this.zzpB.zzlZ;
    this.zzpB.zzoD ^= this.zzpB.zznV;
    this.zzpB.zznm ^= this.zzpB.zzoD;
    this.zzpB.zznm |= this.zzpB.zzmp;
    this.zzpB.zznm ^= this.zzpB.zzmu;
    this.zzpB.zzmu = (this.zzpB.zzmT & (this.zzpB.zznm ^ 0xFFFFFFFF));
    this.zzpB.zzmu ^= this.zzpB.zznf;
    // zzmY takes the combined result. The next block combines it with zzms, zzmA, zzmQ and zzmI.
    this.zzpB.zzmY ^= this.zzpB.zzmu;
    this.zzpB.zzmu = (this.zzpB.zzms & (this.zzpB.zzmY ^ 0xFFFFFFFF));
    this.zzpB.zznV = (this.zzpB.zzmA & (this.zzpB.zzmu ^ 0xFFFFFFFF));
    this.zzpB.zzme = (this.zzpB.zzmu ^ this.zzpB.zzmA);
    this.zzpB.zzme &= (this.zzpB.zzmQ ^ 0xFFFFFFFF);
    this.zzpB.zznM = (this.zzpB.zzmA & this.zzpB.zzmu);
    this.zzpB.zznM &= (this.zzpB.zzmQ ^ 0xFFFFFFFF);
    this.zzpB.zznM ^= this.zzpB.zzmu;
    // zznK is zzms AND NOT zzmu. The next two lines give zzmA OR zznK by the OR identity. zznK is
    // then overwritten with zzmA AND NOT zznK.
    this.zzpB.zznK = (this.zzpB.zzms & (this.zzpB.zzmu ^ 0xFFFFFFFF));
    this.zzpB.zznN = (this.zzpB.zzmA & (this.zzpB.zznK ^ 0xFFFFFFFF));
    this.zzpB.zznN ^= this.zzpB.zznK;
    this.zzpB.zznK = (this.zzpB.zzmA & (this.zzpB.zznK ^ 0xFFFFFFFF));
    this.zzpB.zznK |= this.zzpB.zzmQ;
    this.zzpB.zzlO = (this.zzpB.zzmA & (this.zzpB.zzmu ^ 0xFFFFFFFF));
    this.zzpB.zznH = (this.zzpB.zzmY ^ this.zzpB.zzms);
    this.zzpB.zzmm = (this.zzpB.zzmA & this.zzpB.zznH);
    this.zzpB.zzmm ^= this.zzpB.zzmu;
    this.zzpB.zzoz = (this.zzpB.zzmA & this.zzpB.zznH);
    this.zzpB.zznc = (this.zzpB.zznH ^ this.zzpB.zzmA);
    this.zzpB.zznc &= (this.zzpB.zzmQ ^ 0xFFFFFFFF);
    this.zzpB.zznV ^= this.zzpB.zznH;
    this.zzpB.zznK ^= this.zzpB.zznV;
    this.zzpB.zznH = (this.zzpB.zzmA & (this.zzpB.zznH ^ 0xFFFFFFFF));
    this.zzpB.zznH ^= this.zzpB.zzmu;
    this.zzpB.zzmJ ^= this.zzpB.zznH;
    this.zzpB.zzmJ = (this.zzpB.zzmI & (this.zzpB.zzmJ ^ 0xFFFFFFFF));
    this.zzpB.zznH = (this.zzpB.zzmY & this.zzpB.zzms);
    this.zzpB.zznH = (this.zzpB.zzmA & this.zzpB.zznH);
    this.zzpB.zznH ^= this.zzpB.zzms;
    this.zzpB.zznH |= this.zzpB.zzmQ;
    this.zzpB.zzmu = (this.zzpB.zzmA & (this.zzpB.zzmY ^ 0xFFFFFFFF));
    this.zzpB.zznH ^= this.zzpB.zzmu;
    this.zzpB.zzoh = (this.zzpB.zzmY & (this.zzpB.zzoh ^ 0xFFFFFFFF));
    this.zzpB.zzoh ^= this.zzpB.zzmZ;
    // zzlZ is updated from zzoh, and zzmr from zzoV, two steps later. The new zzmr is what zzmV is
    // split by once zzmV itself has been updated.
    this.zzpB.zzlZ ^= this.zzpB.zzoh;
    this.zzpB.zzoV = (this.zzpB.zzoV & (this.zzpB.zzmY ^ 0xFFFFFFFF));
    this.zzpB.zzoV ^= this.zzpB.zznv;
    this.zzpB.zzmr ^= this.zzpB.zzoV;
    this.zzpB.zzoV = (this.zzpB.zzmY | this.zzpB.zzms);
    this.zzpB.zzob ^= this.zzpB.zzoV;
    this.zzpB.zzoh = (this.zzpB.zzmQ & (this.zzpB.zzob ^ 0xFFFFFFFF));
    this.zzpB.zzoh ^= this.zzpB.zznN;
    this.zzpB.zzoh = (this.zzpB.zzmI & (this.zzpB.zzoh ^ 0xFFFFFFFF));
    this.zzpB.zzob |= this.zzpB.zzmQ;
    this.zzpB.zzmZ = (this.zzpB.zzmQ & (this.zzpB.zzoV ^ 0xFFFFFFFF));
    this.zzpB.zzmZ ^= this.zzpB.zznV;
    this.zzpB.zzmZ = (this.zzpB.zzmI & this.zzpB.zzmZ);
    this.zzpB.zznV = (this.zzpB.zzmA & this.zzpB.zzmY);
    this.zzpB.zznU = (this.zzpB.zzmY & (this.zzpB.zznU ^ 0xFFFFFFFF));
    this.zzpB.zznU ^= this.zzpB.zznv;
    // zzmn takes the zznU chain. The lines that follow form the basic AND, AND NOT, OR and XOR
    // combinations of zzmv and zzmn that the zznO block reads later.
    this.zzpB.zzmn ^= this.zzpB.zznU;
    this.zzpB.zznU = (this.zzpB.zzmL & this.zzpB.zzmn);
    this.zzpB.zznv = (this.zzpB.zzmv ^ this.zzpB.zzmn);
    this.zzpB.zzmu = (this.zzpB.zzmv & this.zzpB.zzmn);
    this.zzpB.zzoT = (this.zzpB.zzmv & (this.zzpB.zzmn ^ 0xFFFFFFFF));
    this.zzpB.zznX = (this.zzpB.zzmn | this.zzpB.zzoT);
    this.zzpB.zzoR = (this.zzpB.zzmn & (this.zzpB.zzmv ^ 0xFFFFFFFF));
    this.zzpB.zznB = (this.zzpB.zzmn | this.zzpB.zzmv);
    this.zzpB.zznd = (this.zzpB.zzmA & (this.zzpB.zzmY ^ 0xFFFFFFFF));
    this.zzpB.zznd ^= this.zzpB.zzmY;
    this.zzpB.zznZ = (this.zzpB.zznd & (this.zzpB.zzmQ ^ 0xFFFFFFFF));
    this.zzpB.zzoP &= this.zzpB.zzmY;
    this.zzpB.zzoP ^= this.zzpB.zzmf;
    this.zzpB.zzmB ^= this.zzpB.zzoP;
    this.zzpB.zzog ^= this.zzpB.zzmY;
    this.zzpB.zznA ^= this.zzpB.zzog;
    this.zzpB.zznc ^= this.zzpB.zzog;
    this.zzpB.zznc = (this.zzpB.zzmI & this.zzpB.zznc);
    this.zzpB.zznc ^= this.zzpB.zznA;
    this.zzpB.zznA = (this.zzpB.zzmY & (this.zzpB.zzms ^ 0xFFFFFFFF));
    this.zzpB.zzoz ^= this.zzpB.zznA;
    this.zzpB.zzme ^= this.zzpB.zzoz;
    this.zzpB.zzmJ ^= this.zzpB.zzme;
    this.zzpB.zzoi = (this.zzpB.zznA ^ this.zzpB.zzoi);
    this.zzpB.zzoi = (this.zzpB.zzoi & (this.zzpB.zzmQ ^ 0xFFFFFFFF));
    this.zzpB.zzoi ^= this.zzpB.zzmm;
    this.zzpB.zzoi = (this.zzpB.zzmI & this.zzpB.zzoi);
    this.zzpB.zzoi ^= this.zzpB.zznM;
    this.zzpB.zzoi |= this.zzpB.zzny;
    this.zzpB.zznV ^= this.zzpB.zznA;
    this.zzpB.zznV = (this.zzpB.zzmI & (this.zzpB.zznV ^ 0xFFFFFFFF));
    this.zzpB.zznV ^= this.zzpB.zznK;
    this.zzpB.zzoi ^= this.zzpB.zznV;
    // zzlV absorbs the zzoi chain, which ends as (zzoi OR zzny) XOR zznV. zzoi is then rebuilt
    // from zzmA and zznA.
    this.zzpB.zzlV ^= this.zzpB.zzoi;
    this.zzpB.zzoi = (this.zzpB.zzmA & this.zzpB.zznA);
    this.zzpB.zzoi ^= this.zzpB.zznA;
    this.zzpB.zzoi = (this.zzpB.zzoi & (this.zzpB.zzmQ ^ 0xFFFFFFFF));
    this.zzpB.zzoi ^= this.zzpB.zzoV;
    this.zzpB.zzoh ^= this.zzpB.zzoi;
    this.zzpB.zzoh = (this.zzpB.zzoh & (this.zzpB.zzny ^ 0xFFFFFFFF));
    this.zzpB.zzoh ^= this.zzpB.zzmJ;
    this.zzpB.zzoh ^= this.zzpB.zzmT;
    this.zzpB.zzlO ^= this.zzpB.zznA;
    this.zzpB.zznZ ^= this.zzpB.zzlO;
    this.zzpB.zzmZ ^= this.zzpB.zznZ;
    this.zzpB.zznA = (this.zzpB.zzms | this.zzpB.zznA);
    this.zzpB.zznZ = (this.zzpB.zznA ^ this.zzpB.zzmA);
    this.zzpB.zznZ = (this.zzpB.zznZ & (this.zzpB.zzmQ ^ 0xFFFFFFFF));
    this.zzpB.zznZ ^= this.zzpB.zznd;
    this.zzpB.zznZ = (this.zzpB.zzmI & (this.zzpB.zznZ ^ 0xFFFFFFFF));
    this.zzpB.zznZ ^= this.zzpB.zznH;
    this.zzpB.zznZ |= this.zzpB.zzny;
    this.zzpB.zznZ ^= this.zzpB.zznc;
    // zzmV is updated. The next two lines give zzmr AND NOT zzmV, because (r OR v) XOR v clears
    // exactly the v bits. zznc, zznd and zzmJ all get zzmV AND NOT zzmr, stored in three fields
    // that change differently later.
    this.zzpB.zzmV ^= this.zzpB.zznZ;
    this.zzpB.zznZ = (this.zzpB.zzmr | this.zzpB.zzmV);
    this.zzpB.zznZ ^= this.zzpB.zzmV;
    this.zzpB.zznc = (this.zzpB.zzmV & (this.zzpB.zzmr ^ 0xFFFFFFFF));
    this.zzpB.zznH = (this.zzpB.zzmV & (this.zzpB.zzof ^ 0xFFFFFFFF));
    this.zzpB.zznd = (this.zzpB.zzmV & (this.zzpB.zzmr ^ 0xFFFFFFFF));
    this.zzpB.zzlO = (this.zzpB.zzmr | this.zzpB.zzmV);
    this.zzpB.zzmJ = (this.zzpB.zzmV & (this.zzpB.zzmr ^ 0xFFFFFFFF));
    this.zzpB.zznA = (this.zzpB.zzmA & this.zzpB.zznA);
    this.zzpB.zznA ^= this.zzpB.zzoV;
    this.zzpB.zzob ^= this.zzpB.zznA;
    this.zzpB.zzob = (this.zzpB.zzmI & this.zzpB.zzob);
    this.zzpB.zznA = (this.zzpB.zzmQ | this.zzpB.zznA);
    this.zzpB.zznA ^= this.zzpB.zznN;
    this.zzpB.zzob ^= this.zzpB.zznA;
    this.zzpB.zzob &= (this.zzpB.zzny ^ 0xFFFFFFFF);
    this.zzpB.zzob ^= this.zzpB.zzmZ;
    // zzlX takes the zzob chain. From here on zzlX serves as a mask in the zzlP and zznO blocks.
    this.zzpB.zzlX ^= this.zzpB.zzob;
    this.zzpB.zznm &= (this.zzpB.zzmT ^ 0xFFFFFFFF);
    this.zzpB.zznm ^= this.zzpB.zznf;
    // zzmO is updated. The block that follows combines it with zzmq, zzmG, zzmy, zznT, zzoC and
    // zznn.
    this.zzpB.zzmO ^= this.zzpB.zznm;
    this.zzpB.zznm = (this.zzpB.zzmq ^ this.zzpB.zzmO);
    this.zzpB.zznm &= (this.zzpB.zzmy ^ 0xFFFFFFFF);
    this.zzpB.zznf = (this.zzpB.zzmO & this.zzpB.zznT);
    this.zzpB.zznf &= (this.zzpB.zzmy ^ 0xFFFFFFFF);
    this.zzpB.zzob = (this.zzpB.zzmO & this.zzpB.zzoC);
    this.zzpB.zzob ^= this.zzpB.zznn;
    this.zzpB.zzob &= (this.zzpB.zzmy ^ 0xFFFFFFFF);
    this.zzpB.zzmZ = (this.zzpB.zzmO & this.zzpB.zznn);
    this.zzpB.zzmZ ^= this.zzpB.zznn;
    this.zzpB.zznA = (this.zzpB.zzmO & (this.zzpB.zzmq ^ 0xFFFFFFFF));
    this.zzpB.zznA &= this.zzpB.zzmy;
    this.zzpB.zznN = (this.zzpB.zzmO & (this.zzpB.zzmG ^ 0xFFFFFFFF));
    this.zzpB.zznW ^= this.zzpB.zznN;
    this.zzpB.zznW = (this.zzpB.zzmW & this.zzpB.zznW);
    this.zzpB.zznN = (this.zzpB.zzmO & (this.zzpB.zzmG ^ 0xFFFFFFFF));
    this.zzpB.zznN ^= this.zzpB.zznD;
    this.zzpB.zzob ^= this.zzpB.zznN;
    this.zzpB.zznW ^= this.zzpB.zzob;
    this.zzpB.zznW |= this.zzpB.zzlU;
    this.zzpB.zzob = (this.zzpB.zznE ^ this.zzpB.zzmO);
    this.zzpB.zzob ^= this.zzpB.zzmy;
    this.zzpB.zznN = (this.zzpB.zzmO & (this.zzpB.zzmq ^ 0xFFFFFFFF));
    this.zzpB.zznN = (this.zzpB.zzmq ^ this.zzpB.zznN);
    this.zzpB.zzoV = (this.zzpB.zznN & (this.zzpB.zzmy ^ 0xFFFFFFFF));
    this.zzpB.zzoV ^= this.zzpB.zznn;
    this.zzpB.zznN |= this.zzpB.zzmy;
    this.zzpB.zznN = (this.zzpB.zzmO ^ this.zzpB.zznN);
    this.zzpB.zznN = (this.zzpB.zzmW & this.zzpB.zznN);
    this.zzpB.zznN ^= this.zzpB.zzoV;
    this.zzpB.zznW ^= this.zzpB.zznN;
    // zzlP is updated. zznW, zznN and zzoi each start as zzlP AND NOT zzoG; zzoi's copy is then
    // XORed with zzlP, which turns it into zzlP AND zzoG.
    this.zzpB.zzlP ^= this.zzpB.zznW;
    this.zzpB.zznW = (this.zzpB.zzlP & (this.zzpB.zzoG ^ 0xFFFFFFFF));
    this.zzpB.zznN = (this.zzpB.zzlP & (this.zzpB.zzoG ^ 0xFFFFFFFF));
    this.zzpB.zzoV = (this.zzpB.zzoT & this.zzpB.zzlP);
    this.zzpB.zzoV |= this.zzpB.zzlX;
    this.zzpB.zzoi = (this.zzpB.zzlP & (this.zzpB.zzoG ^ 0xFFFFFFFF));
    this.zzpB.zzoi ^= this.zzpB.zzlP;
    this.zzpB.zznV = (this.zzpB.zznv & (this.zzpB.zzlP ^ 0xFFFFFFFF));
    this.zzpB.zznK = (this.zzpB.zzlP & (this.zzpB.zzoR ^ 0xFFFFFFFF));
    this.zzpB.zznK &= (this.zzpB.zzlX ^ 0xFFFFFFFF);
    this.zzpB.zznM = (this.zzpB.zzmO & (this.zzpB.zzmq ^ 0xFFFFFFFF));
    this.zzpB.zznM ^= this.zzpB.zznT;
    this.zzpB.zzni ^= this.zzpB.zznM;
    this.zzpB.zzni = (this.zzpB.zzmW & this.zzpB.zzni);
    this.zzpB.zznM = (this.zzpB.zzmO & this.zzpB.zznT);
    this.zzpB.zznM ^= this.zzpB.zznn;
    this.zzpB.zzmm = (this.zzpB.zzmO & this.zzpB.zzmG);
    this.zzpB.zznA ^= this.zzpB.zzmm;
    this.zzpB.zznA = (this.zzpB.zzmW & this.zzpB.zznA);
    this.zzpB.zznA ^= this.zzpB.zznf;
    this.zzpB.zznA = (this.zzpB.zzlU | this.zzpB.zznA);
    this.zzpB.zzmm |= this.zzpB.zzmy;
    this.zzpB.zzmm ^= this.zzpB.zzmZ;
    this.zzpB.zzni ^= this.zzpB.zzmm;
    this.zzpB.zznE = (this.zzpB.zzmO & this.zzpB.zznE);
    this.zzpB.zznE ^= this.zzpB.zzmq;
    this.zzpB.zzne ^= this.zzpB.zznE;
    this.zzpB.zzne = (this.zzpB.zzmW & (this.zzpB.zzne ^ 0xFFFFFFFF));
    this.zzpB.zzoC ^= this.zzpB.zzmO;
    this.zzpB.zznE = (this.zzpB.zzmO & (this.zzpB.zznT ^ 0xFFFFFFFF));
    this.zzpB.zznE ^= this.zzpB.zzoA;
    this.zzpB.zznE = (this.zzpB.zzmy & (this.zzpB.zznE ^ 0xFFFFFFFF));
    this.zzpB.zznE ^= this.zzpB.zznM;
    this.zzpB.zznw ^= this.zzpB.zznE;
    this.zzpB.zznA ^= this.zzpB.zznw;
    // zzlR is updated. The lines that follow take combinations of zzlR, zzmn and zzmL.
    this.zzpB.zzlR ^= this.zzpB.zznA;
    this.zzpB.zznA = (this.zzpB.zzlZ & this.zzpB.zzlR);
    this.zzpB.zznw = (this.zzpB.zzlR & this.zzpB.zzmn);
    this.zzpB.zznE = (this.zzpB.zzmL & this.zzpB.zznw);
    this.zzpB.zznU ^= this.zzpB.zznw;
    // zzoA is zzlR AND NOT zzmn, so zzmm is zzlR AND zzmn. zzme, zzoz, zzog and zzoP all get the
    // same product, zzmL AND zzoA, before zzoA is replaced.
    this.zzpB.zzoA = (this.zzpB.zzlR & (this.zzpB.zzmn ^ 0xFFFFFFFF));
    this.zzpB.zzmm = (this.zzpB.zzlR & (this.zzpB.zzoA ^ 0xFFFFFFFF));
    this.zzpB.zzmZ = (this.zzpB.zzmL & (this.zzpB.zzmm ^ 0xFFFFFFFF));
    this.zzpB.zznf = (this.zzpB.zzmL & (this.zzpB.zzoA ^ 0xFFFFFFFF));
    this.zzpB.zzme = (this.zzpB.zzmL & this.zzpB.zzoA);
    this.zzpB.zzoz = (this.zzpB.zzmL & this.zzpB.zzoA);
    this.zzpB.zzog = (this.zzpB.zzmL & this.zzpB.zzoA);
    this.zzpB.zzog ^= this.zzpB.zzmn;
    this.zzpB.zznE ^= this.zzpB.zzoA;
    this.zzpB.zzoP = (this.zzpB.zzmL & this.zzpB.zzoA);
    this.zzpB.zzoA = (this.zzpB.zzmL & (this.zzpB.zzoA ^ 0xFFFFFFFF));
    this.zzpB.zzoA ^= this.zzpB.zzmn;
    this.zzpB.zzmf = (this.zzpB.zzmL & (this.zzpB.zzlR ^ 0xFFFFFFFF));
    this.zzpB.zzmf ^= this.zzpB.zzlR;
    this.zzpB.zzox = (this.zzpB.zzmn ^ this.zzpB.zzlR);
    this.zzpB.zznf ^= this.zzpB.zzox;
    this.zzpB.zzod = (this.zzpB.zzmL & (this.zzpB.zzox ^ 0xFFFFFFFF));
    this.zzpB.zzod ^= this.zzpB.zznw;
    this.zzpB.zznw = (this.zzpB.zzmL & this.zzpB.zzox);
    this.zzpB.zznw ^= this.zzpB.zzmm;
    this.zzpB.zzmm = (this.zzpB.zzmn | this.zzpB.zzlR);
    this.zzpB.zzoP ^= this.zzpB.zzmm;
    this.zzpB.zzmZ ^= this.zzpB.zzmm;
    this.zzpB.zzoy = (this.zzpB.zzmL & (this.zzpB.zzlR ^ 0xFFFFFFFF));
    this.zzpB.zzoy ^= this.zzpB.zzox;
    this.zzpB.zzno = (this.zzpB.zzmL & (this.zzpB.zzlR ^ 0xFFFFFFFF));
    this.zzpB.zzno ^= this.zzpB.zzmm;
    // zzmm is zzmn AND NOT zzlR, so zzou is zzmn OR zzlR.
    this.zzpB.zzmm = (this.zzpB.zzmn & (this.zzpB.zzlR ^ 0xFFFFFFFF));
    this.zzpB.zzoE = (this.zzpB.zzmL & this.zzpB.zzmm);
    this.zzpB.zzoz ^= this.zzpB.zzmm;
    this.zzpB.zzou = (this.zzpB.zzmm | this.zzpB.zzlR);
    this.zzpB.zzol = (this.zzpB.zzmL & this.zzpB.zzou);
    this.zzpB.zzol ^= this.zzpB.zzox;
    this.zzpB.zzoo = (this.zzpB.zzmL & this.zzpB.zzou);
    this.zzpB.zzoo ^= this.zzpB.zzmn;
    this.zzpB.zzoL = (this.zzpB.zzmO & (this.zzpB.zznD ^ 0xFFFFFFFF));
    this.zzpB.zzoL = (this.zzpB.zznn ^ this.zzpB.zzoL);
    this.zzpB.zzoL |= this.zzpB.zzmy;
    this.zzpB.zzoL ^= this.zzpB.zznM;
    this.zzpB.zzne ^= this.zzpB.zzoL;
    this.zzpB.zzne &= (this.zzpB.zzlU ^ 0xFFFFFFFF);
    this.zzpB.zzne ^= this.zzpB.zzni;
    // zzmd takes the zzne chain. The next lines form zzmd and zzmt combinations; zzne's pair gives
    // zzmd OR zzmt by the OR identity.
    this.zzpB.zzmd ^= this.zzpB.zzne;
    this.zzpB.zzne = (this.zzpB.zzmd & (this.zzpB.zzmt ^ 0xFFFFFFFF));
    this.zzpB.zzne ^= this.zzpB.zzmt;
    this.zzpB.zzni = (this.zzpB.zzmd & (this.zzpB.zzmt ^ 0xFFFFFFFF));
    this.zzpB.zzoL = (this.zzpB.zzmt ^ this.zzpB.zzmd);
    this.zzpB.zznM = (this.zzpB.zzmd & this.zzpB.zzmt);
    this.zzpB.zznD = (this.zzpB.zzmO & (this.zzpB.zznD ^ 0xFFFFFFFF));
    this.zzpB.zznD ^= this.zzpB.zznT;
    this.zzpB.zznm ^= this.zzpB.zznD;
    this.zzpB.zznD = (this.zzpB.zzmW & (this.zzpB.zznm ^ 0xFFFFFFFF));
    this.zzpB.zznD ^= this.zzpB.zzob;
    this.zzpB.zznm = (this.zzpB.zzmW & this.zzpB.zznm);
    this.zzpB.zzob = (this.zzpB.zzmG ^ this.zzpB.zzmO);
    this.zzpB.zzob &= (this.zzpB.zzmy ^ 0xFFFFFFFF);
    this.zzpB.zzob ^= this.zzpB.zzoC;
    this.zzpB.zznm ^= this.zzpB.zzob;
    this.zzpB.zznm &= (this.zzpB.zzlU ^ 0xFFFFFFFF);
    this.zzpB.zznm ^= this.zzpB.zznD;
    // zzmj is updated. The lines that follow split it against zzmV and zzmr.
    this.zzpB.zzmj ^= this.zzpB.zznm;
    this.zzpB.zznm = (this.zzpB.zzmV | this.zzpB.zzmj);
    this.zzpB.zzmJ ^= this.zzpB.zznm;
    this.zzpB.zznD = (this.zzpB.zznm & (this.zzpB.zzmV ^ 0xFFFFFFFF));
    this.zzpB.zznD |= this.zzpB.zzmr;
    this.zzpB.zzob = (this.zzpB.zzmj & this.zzpB.zzmV);
    this.zzpB.zzoC = (this.zzpB.zzmr | this.zzpB.zzob);
    this.zzpB.zzoC ^= this.zzpB.zznm;
    this.zzpB.zznT = (this.zzpB.zzmr | this.zzpB.zzob);
    this.zzpB.zznn = (this.zzpB.zzmV & (this.zzpB.zzob ^ 0xFFFFFFFF));
    this.zzpB.zzop = (this.zzpB.zznn ^ this.zzpB.zzmr);
    this.zzpB.zznd ^= this.zzpB.zzmj;
    this.zzpB.zznr = (this.zzpB.zzmj ^ this.zzpB.zzmV);
    this.zzpB.zznq = (this.zzpB.zzmr | this.zzpB.zznr);
    this.zzpB.zznq ^= this.zzpB.zzob;
    this.zzpB.zznL = (this.zzpB.zznr & (this.zzpB.zzmr ^ 0xFFFFFFFF));
    this.zzpB.zznL ^= this.zzpB.zznm;
    this.zzpB.zznm = (this.zzpB.zzmj & (this.zzpB.zzmV ^ 0xFFFFFFFF));
    this.zzpB.zznT ^= this.zzpB.zznm;
    // zzmR, zzoc and the in-place zznm mask all compute zznm AND NOT zzmr.
    this.zzpB.zzmR = (this.zzpB.zznm & (this.zzpB.zzmr ^ 0xFFFFFFFF));
    this.zzpB.zzmR ^= this.zzpB.zzmV;
    this.zzpB.zzoc = (this.zzpB.zznm & (this.zzpB.zzmr ^ 0xFFFFFFFF));
    this.zzpB.zznm &= (this.zzpB.zzmr ^ 0xFFFFFFFF);
    this.zzpB.zznm ^= this.zzpB.zznr;
    this.zzpB.zznx ^= this.zzpB.zzoD;
    this.zzpB.zznx |= this.zzpB.zzmp;
    this.zzpB.zznx ^= this.zzpB.zznp;
    this.zzpB.zznp = (this.zzpB.zzmT & (this.zzpB.zznx ^ 0xFFFFFFFF));
    this.zzpB.zznp ^= this.zzpB.zzom;
    // zzmK takes zznp. The next block applies zzmK to zzov, zznh, zzoH, zzoB, zznj, zzoM, zzma and
    // zzoI, all built in the zznF block, and merges them.
    this.zzpB.zzmK ^= this.zzpB.zznp;
    this.zzpB.zzov |= this.zzpB.zzmK;
    this.zzpB.zzov ^= this.zzpB.zznI;
    this.zzpB.zzov |= this.zzpB.zzor;
    this.zzpB.zznh |= this.zzpB.zzmK;
    this.zzpB.zznh ^= this.zzpB.zzok;
    this.zzpB.zzoH |= this.zzpB.zzmK;
    this.zzpB.zzoH ^= this.zzpB.zznb;
    this.zzpB.zzoH = (this.zzpB.zzoH & (this.zzpB.zzor ^ 0xFFFFFFFF));
    this.zzpB.zzoB = (this.zzpB.zzoB & (this.zzpB.zzmK ^ 0xFFFFFFFF));
    this.zzpB.zzoB ^= this.zzpB.zznJ;
    this.zzpB.zznj |= this.zzpB.zzmK;
    this.zzpB.zznj ^= this.zzpB.zznP;
    this.zzpB.zznj |= this.zzpB.zzor;
    this.zzpB.zznj ^= this.zzpB.zzoB;
    // zzmb is updated from the zznj chain, and zzlN is updated from zzov shortly after.
    this.zzpB.zzmb ^= this.zzpB.zznj;
    this.zzpB.zznj = (this.zzpB.zzmb | this.zzpB.zzmr);
    this.zzpB.zzoB = (this.zzpB.zzlO & (this.zzpB.zzmb ^ 0xFFFFFFFF));
    this.zzpB.zzoM |= this.zzpB.zzmK;
    this.zzpB.zzoM ^= this.zzpB.zzoU;
    this.zzpB.zzov ^= this.zzpB.zzoM;
    this.zzpB.zzlN ^= this.zzpB.zzov;
    this.zzpB.zzov = (this.zzpB.zzmt & (this.zzpB.zzlN ^ 0xFFFFFFFF));
    this.zzpB.zzov = (this.zzpB.zzlV & (this.zzpB.zzov ^ 0xFFFFFFFF));
    // zzoM, zzoU, zznb, zzok and zznI all get zzmP AND NOT zzlN, each in its own field. zznP and
    // zznJ both start as zzmP AND zzlN.
    this.zzpB.zzoM = (this.zzpB.zzmP & (this.zzpB.zzlN ^ 0xFFFFFFFF));
    this.zzpB.zzoU = (this.zzpB.zzmP & (this.zzpB.zzlN ^ 0xFFFFFFFF));
    this.zzpB.zznP = (this.zzpB.zzmP & this.zzpB.zzlN);
    this.zzpB.zznJ = (this.zzpB.zzmP & this.zzpB.zzlN);
    this.zzpB.zznJ = (this.zzpB.zzmr & (this.zzpB.zznJ ^ 0xFFFFFFFF));
    this.zzpB.zznb = (this.zzpB.zzmP & (this.zzpB.zzlN ^ 0xFFFFFFFF));
    this.zzpB.zzni &= this.zzpB.zzlN;
    this.zzpB.zzoL &= (this.zzpB.zzlN ^ 0xFFFFFFFF);
    this.zzpB.zzok = (this.zzpB.zzmP & (this.zzpB.zzlN ^ 0xFFFFFFFF));
    this.zzpB.zzok &= this.zzpB.zzmr;
    this.zzpB.zznI = (this.zzpB.zzmP & (this.zzpB.zzlN ^ 0xFFFFFFFF));
    this.zzpB.zzma &= (this.zzpB.zzmK ^ 0xFFFFFFFF);
    this.zzpB.zzma ^= this.zzpB.zzoK;
    this.zzpB.zzma |= this.zzpB.zzor;
    this.zzpB.zzma ^= this.zzpB.zznh;
    this.zzpB.zzmx ^= this.zzpB.zzma;
    this.zzpB.zzoI &= (this.zzpB.zzmK ^ 0xFFFFFFFF);
    this.zzpB.zzoI ^= this.zzpB.zzoj;
    this.zzpB.zzoH ^= this.zzpB.zzoI;
    // zznO is updated. The block that follows splits zzoR, zzmv, zznX, zznB, zznv and zzmn around
    // the new zznO, using zzlP and zzlX as masks.
    this.zzpB.zznO ^= this.zzpB.zzoH;
    this.zzpB.zzoH = (this.zzpB.zznO & this.zzpB.zzoR);
    this.zzpB.zzoH &= (this.zzpB.zzlP ^ 0xFFFFFFFF);
    this.zzpB.zzoI = (this.zzpB.zzoR ^ this.zzpB.zznO);
    this.zzpB.zzoI |= this.zzpB.zzlP;
    this.zzpB.zzoj = (this.zzpB.zznO & this.zzpB.zzmv);
    this.zzpB.zzoj ^= this.zzpB.zzmu;
    this.zzpB.zzmu = (this.zzpB.zzoj & (this.zzpB.zzlP ^ 0xFFFFFFFF));
    this.zzpB.zzma = (this.zzpB.zznO & this.zzpB.zznX);
    this.zzpB.zzma |= this.zzpB.zzlP;
    this.zzpB.zznh = (this.zzpB.zznO & (this.zzpB.zznB ^ 0xFFFFFFFF));
    this.zzpB.zznh ^= this.zzpB.zznv;
    this.zzpB.zznV ^= this.zzpB.zznh;
    this.zzpB.zznV &= (this.zzpB.zzlX ^ 0xFFFFFFFF);
    this.zzpB.zznV ^= this.zzpB.zzoH;
    this.zzpB.zzoH = (this.zzpB.zznO & (this.zzpB.zzmv ^ 0xFFFFFFFF));
    this.zzpB.zzoH ^= this.zzpB.zznv;
    this.zzpB.zzma ^= this.zzpB.zzoH;
    // zzoH is (zznO AND zzmv) XOR zzmv, which is zzmv AND NOT zznO, before it is ORed with zzlP.
    this.zzpB.zzoH = (this.zzpB.zznO & this.zzpB.zzmv);
    this.zzpB.zzoH ^= this.zzpB.zzmv;
    this.zzpB.zzoH |= this.zzpB.zzlP;
    this.zzpB.zzoT = (this.zzpB.zznO & this.zzpB.zzoT);
    this.zzpB.zzoI ^= this.zzpB.zzoT;
    this.zzpB.zzoI |= this.zzpB.zzlX;
    this.zzpB.zzoT = (this.zzpB.zznO & this.zzpB.zzmv);
    this.zzpB.zzoT ^= this.zzpB.zzoR;
    this.zzpB.zzoT &= (this.zzpB.zzlP ^ 0xFFFFFFFF);
    this.zzpB.zzoT ^= this.zzpB.zzoj;
    this.zzpB.zzoT &= (this.zzpB.zzlX ^ 0xFFFFFFFF);
    this.zzpB.zzoT ^= this.zzpB.zzma;
    this.zzpB.zzma = (this.zzpB.zzlP | this.zzpB.zznO);
    this.zzpB.zzma &= this.zzpB.zzlX;
    this.zzpB.zzoj = (this.zzpB.zznO & (this.zzpB.zznv ^ 0xFFFFFFFF));
    this.zzpB.zzoj ^= this.zzpB.zzmv;
    this.zzpB.zzoK = (this.zzpB.zzlP | this.zzpB.zzoj);
    this.zzpB.zznp = (this.zzpB.zznO & (this.zzpB.zzmv ^ 0xFFFFFFFF));
    this.zzpB.zznp = (this.zzpB.zzlP | this.zzpB.zznp);
    this.zzpB.zznp ^= this.zzpB.zzoj;
    this.zzpB.zznB = (this.zzpB.zznO & (this.zzpB.zznB ^ 0xFFFFFFFF));
    this.zzpB.zznB ^= this.zzpB.zzoR;
    this.zzpB.zzoj = (this.zzpB.zznO & this.zzpB.zzoR);
    this.zzpB.zzoj ^= this.zzpB.zzmn;
    this.zzpB.zzoj = (this.zzpB.zzlP | this.zzpB.zzoj);
    this.zzpB.zzoj ^= this.zzpB.zznh;
    this.zzpB.zznK ^= this.zzpB.zzoj;
    this.zzpB.zzoj = (this.zzpB.zznO & (this.zzpB.zzmn ^ 0xFFFFFFFF));
    this.zzpB.zzoj ^= this.zzpB.zznv;
    this.zzpB.zzoH ^= this.zzpB.zzoj;
    this.zzpB.zzma ^= this.zzpB.zzoH;
    this.zzpB.zzoH = (this.zzpB.zzlX | this.zzpB.zzoH);
    this.zzpB.zzoH ^= this.zzpB.zznp;
    this.zzpB.zzmu ^= this.zzpB.zzoj;
    this.zzpB.zzmu |= this.zzpB.zzlX;
    this.zzpB.zzmu ^= this.zzpB.zznB;
    this.zzpB.zznB = (this.zzpB.zznO & (this.zzpB.zzoR ^ 0xFFFFFFFF));
    this.zzpB.zznB ^= this.zzpB.zzmv;
    this.zzpB.zznB &= (this.zzpB.zzlP ^ 0xFFFFFFFF);
    this.zzpB.zzoI ^= this.zzpB.zznB;
    this.zzpB.zznX &= this.zzpB.zznO;
    this.zzpB.zznX ^= this.zzpB.zzoR;
    this.zzpB.zzoK ^= this.zzpB.zznX;
    this.zzpB.zzoV ^= this.zzpB.zzoK;
    // zzmT is masked by its own incoming value: zznx AND NOT zzmT. The result is XORed with zzom
    // and fed into zzmw.
    this.zzpB.zzmT = (this.zzpB.zznx & (this.zzpB.zzmT ^ 0xFFFFFFFF));
    this.zzpB.zzmT ^= this.zzpB.zzom;
    this.zzpB.zzmw ^= this.zzpB.zzmT;
    this.zzpB.zzoS |= this.zzpB.zzmw;
    this.zzpB.zzoS ^= this.zzpB.zzoq;
    this.zzpB.zzoS &= this.zzpB.zzmE;
    this.zzpB.zzna &= (this.zzpB.zzmw ^ 0xFFFFFFFF);
    this.zzpB.zzna ^= this.zzpB.zznR;
    this.zzpB.zznk |= this.zzpB.zzmw;
    this.zzpB.zznk ^= this.zzpB.zznG;
    // zznG is zzmg AND NOT zzmw, so zznR, set as zzmg AND NOT zznG, equals zzmg AND zzmw.
    this.zzpB.zznG = (this.zzpB.zzmg & (this.zzpB.zzmw ^ 0xFFFFFFFF));
    this.zzpB.zznR = (this.zzpB.zzmg & (this.zzpB.zznG ^ 0xFFFFFFFF));
    this.zzpB.zzoq = (this.zzpB.zzlQ | this.zzpB.zznR);
    this.zzpB.zzmT = (this.zzpB.zzmo | this.zzpB.zznR);
    this.zzpB.zznR |= this.zzpB.zzmo;
    this.zzpB.zznR = (this.zzpB.zzmS & this.zzpB.zznR);
    this.zzpB.zzom = (this.zzpB.zznG & (this.zzpB.zzmo ^ 0xFFFFFFFF));
    this.zzpB.zzom ^= this.zzpB.zznG;
    this.zzpB.zzom = (this.zzpB.zzmS & this.zzpB.zzom);
    this.zzpB.zzoO &= (this.zzpB.zzmw ^ 0xFFFFFFFF);
    this.zzpB.zzoO ^= this.zzpB.zzoJ;
    this.zzpB.zzoS ^= this.zzpB.zzoO;
    // zzlT is updated. The next two lines give zzlT AND NOT zzof, which zzoO and zzoS both take
    // masked by zzmV.
    this.zzpB.zzlT ^= this.zzpB.zzoS;
    this.zzpB.zzoS = (this.zzpB.zzlT | this.zzpB.zzof);
    this.zzpB.zzoS ^= this.zzpB.zzof;
    this.zzpB.zzoO = (this.zzpB.zzoS & this.zzpB.zzmV);
    this.zzpB.zzoS &= this.zzpB.zzmV;
    this.zzpB.zzoJ = (this.zzpB.zzmV & (this.zzpB.zzlT ^ 0xFFFFFFFF));
    this.zzpB.zzoJ = (this.zzpB.zzmN & (this.zzpB.zzoJ ^ 0xFFFFFFFF));
    this.zzpB.zznx = (this.zzpB.zzlT | this.zzpB.zzof);
    this.zzpB.zzoK = (this.zzpB.zznx & (this.zzpB.zzmV ^ 0xFFFFFFFF));
    this.zzpB.zznx |= this.zzpB.zzmV;
    this.zzpB.zznX = (this.zzpB.zzmw ^ this.zzpB.zzmo);
    this.zzpB.zznX = (this.zzpB.zzmS & this.zzpB.zznX);
    this.zzpB.zzoR = (this.zzpB.zzmw & (this.zzpB.zzmo ^ 0xFFFFFFFF));
    this.zzpB.zzoR = (this.zzpB.zzmg ^ this.zzpB.zzoR);
    this.zzpB.zzoR = (this.zzpB.zzmS & (this.zzpB.zzoR ^ 0xFFFFFFFF));
    this.zzpB.zzoR = (this.zzpB.zzmg ^ this.zzpB.zzoR);
    this.zzpB.zzoR = (this.zzpB.zzlQ | this.zzpB.zzoR);
    this.zzpB.zzoR = (this.zzpB.zzom ^ this.zzpB.zzoR);
    this.zzpB.zzoR &= (this.zzpB.zzlY ^ 0xFFFFFFFF);
    this.zzpB.zzon |= this.zzpB.zzmw;
    this.zzpB.zzon = (this.zzpB.zzmU ^ this.zzpB.zzon);
    this.zzpB.zzon = (this.zzpB.zzmE & (this.zzpB.zzon ^ 0xFFFFFFFF));
    this.zzpB.zzon ^= this.zzpB.zzna;
    // zzos is updated. zzoI, zznK, zznV and zzmu are then split by zzos and feed the updates of
    // zzmA, zzmG and zzor.
    this.zzpB.zzos ^= this.zzpB.zzon;
    this.zzpB.zzoI = (this.zzpB.zzoI & (this.zzpB.zzos ^ 0xFFFFFFFF));
    this.zzpB.zzoI ^= this.zzpB.zzma;
    this.zzpB.zzmA ^= this.zzpB.zzoI;
    this.zzpB.zznK = (this.zzpB.zznK & (this.zzpB.zzos ^ 0xFFFFFFFF));
    this.zzpB.zznK ^= this.zzpB.zzoV;
    this.zzpB.zzmG ^= this.zzpB.zznK;
    this.zzpB.zznK = (this.zzpB.zzlP & (this.zzpB.zzos ^ 0xFFFFFFFF));
    this.zzpB.zznV = (this.zzpB.zzos | this.zzpB.zznV);
    this.zzpB.zznV ^= this.zzpB.zzoT;
    this.zzpB.zzor ^= this.zzpB.zznV;
    this.zzpB.zzmu = (this.zzpB.zzos | this.zzpB.zzmu);
    this.zzpB.zzmu ^= this.zzpB.zzoH;
    this.zzpB.zzmu ^= this.zzpB.zzmE;
    this.zzpB.zzoi &= (this.zzpB.zzos ^ 0xFFFFFFFF);
    this.zzpB.zznl = (this.zzpB.zzmw | this.zzpB.zznl);
    this.zzpB.zznl ^= this.zzpB.zznQ;
    this.zzpB.zznl &= this.zzpB.zzmE;
    this.zzpB.zznQ = (this.zzpB.zzmw ^ this.zzpB.zzmg);
    this.zzpB.zzoQ ^= this.zzpB.zznQ;
    this.zzpB.zzoH = (this.zzpB.zzoQ ^ this.zzpB.zzmS);
    this.zzpB.zzoQ |= this.zzpB.zzmS;
    // zznV is zzmw AND NOT zzmg. zzoV and zzoI both take zznV AND NOT zzmo; zzoI is then XORed
    // with zznG.
    this.zzpB.zznV = (this.zzpB.zzmw & (this.zzpB.zzmg ^ 0xFFFFFFFF));
    this.zzpB.zzoT = (this.zzpB.zznV ^ this.zzpB.zzmo);
    this.zzpB.zzoT ^= this.zzpB.zzmS;
    this.zzpB.zznC ^= this.zzpB.zznV;
    this.zzpB.zznR ^= this.zzpB.zznC;
    this.zzpB.zznR &= (this.zzpB.zzlQ ^ 0xFFFFFFFF);
    this.zzpB.zzoV = (this.zzpB.zznV & (this.zzpB.zzmo ^ 0xFFFFFFFF));
    this.zzpB.zzoI = (this.zzpB.zznV & (this.zzpB.zzmo ^ 0xFFFFFFFF));
    this.zzpB.zzoI ^= this.zzpB.zznG;
    this.zzpB.zzmT ^= this.zzpB.zznV;
    this.zzpB.zzma = (this.zzpB.zzmS & (this.zzpB.zzmT ^ 0xFFFFFFFF));
    this.zzpB.zzma ^= this.zzpB.zzoI;
    this.zzpB.zznR ^= this.zzpB.zzma;
    this.zzpB.zzmT = (this.zzpB.zzmS & this.zzpB.zzmT);
    // zzma is computed twice as zzmw AND NOT zzmo, and each copy is consumed differently: one is
    // XORed with zznG, the other masks zzmS.
    this.zzpB.zzma = (this.zzpB.zzmw & (this.zzpB.zzmo ^ 0xFFFFFFFF));
    this.zzpB.zzma ^= this.zzpB.zznG;
    this.zzpB.zznX ^= this.zzpB.zzma;
    this.zzpB.zznX &= (this.zzpB.zzlQ ^ 0xFFFFFFFF);
    this.zzpB.zzma = (this.zzpB.zzmw & (this.zzpB.zzmo ^ 0xFFFFFFFF));
    this.zzpB.zzma = (this.zzpB.zzmS & (this.zzpB.zzma ^ 0xFFFFFFFF));
    this.zzpB.zzoI = (this.zzpB.zzmo | this.zzpB.zzmw);
    this.zzpB.zzoI ^= this.zzpB.zznG;
    // zzon, zzoI, zzma, zznX, zzmT, zznR, zzoT, zzoH and zzoQ receive their last values in these
    // closing lines. Those values stay in the outer object after the method returns.
    this.zzpB.zzon = (this.zzpB.zzoI | this.zzpB.zzmS);
  }
}
