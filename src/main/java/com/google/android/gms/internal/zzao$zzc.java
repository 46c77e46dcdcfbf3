/*
 * Runs one fixed, straight-line sequence of bitwise AND, OR, XOR and NOT steps over many word
 * fields of the zzao instance this object was built with, reading and overwriting those fields in
 * place. NOT is written as x ^ -1, so a & (b ^ -1) keeps the bits of a where b is 0. There are no
 * shifts, arithmetic or branches, so each bit position of every result depends only on the same
 * bit position of the inputs: the same Boolean circuit is evaluated in parallel across the word.
 * Some fields are folded into with XOR and keep their role through the method, while most are
 * reused as short-lived temporaries, so the order of statements is part of the computation.
 */
package com.google.android.gms.internal;

/**
 * Has no state of its own apart from the link to the owner. Two instances built on the same zzao
 * change the same words, and any call here changes what later code on that owner reads.
 */
final class zzao$zzc implements zzao$zza {
    /**
     * Final and set once by the constructor. Every read and write in zzc goes through it, so the
     * method has no locals and keeps every intermediate value in the owner's fields.
     */
    final zzao zzpB;
    
    /**
     * Stores the given owner without checking it. If the owner is null, the first field access in
     * zzc throws NullPointerException.
     */
    zzao$zzc(zzao instance) {
        this.zzpB = instance;
    }
    
    // One fixed round of bitwise mixing over the owner's state words; the arrays are not used.
    public void zzc(byte[] input, byte[] output) {
        // These four words come only from zzmK and zzmu, and this method never assigns either, so
        // they can be taken first. With zzmK=1100 and zzmu=1010 in binary: zznU=1000, zznA=0010,
        // and zznd=1010 & ~0010 = 1000. That equals zzmK & zzmu, because u & ~(u & ~K) reduces to
        // u & K. zznr=1110.
        this.zzpB.zznU = this.zzpB.zzmK & this.zzpB.zzmu;
        this.zzpB.zznA = this.zzpB.zzmu & (this.zzpB.zzmK ^ -1);
        this.zzpB.zznd = this.zzpB.zzmu & (this.zzpB.zznA ^ -1);
        this.zzpB.zznr = this.zzpB.zzmK | this.zzpB.zzmu;
        // zznK is read and overwritten in one step, and the following lines use the new value. If
        // any of them were moved above this one, they would get the old zznK and every word
        // derived from it would change.
        this.zzpB.zznK = this.zzpB.zznK ^ this.zzpB.zzmb;
        this.zzpB.zznC = this.zzpB.zznK ^ this.zzpB.zznC;
        this.zzpB.zznk = this.zzpB.zznC ^ this.zzpB.zznk;
        this.zzpB.zznk = this.zzpB.zznk & (this.zzpB.zzlT ^ -1);
        this.zzpB.zznk = this.zzpB.zzna ^ this.zzpB.zznk;
        // This is the first XOR fold into a long-lived word: zzmM takes the freshly mixed zznk,
        // and this method assigns zzmM nowhere else. XOR undoes itself, so folding the same value
        // in twice would cancel it.
        this.zzpB.zzmM = this.zzpB.zznk ^ this.zzpB.zzmM;
        this.zzpB.zznw = this.zzpB.zznK ^ this.zzpB.zznw;
        this.zzpB.zzos = this.zzpB.zznw ^ this.zzpB.zzos;
        this.zzpB.zznj = this.zzpB.zzos ^ this.zzpB.zznj;
        this.zzpB.zzmq = this.zzpB.zznj ^ this.zzpB.zzmq;
        // zznj is overwritten from the new zzmq. Its old value was used by the two lines just
        // above, so those lines must stay in this order.
        this.zzpB.zznj = this.zzpB.zzmq & (this.zzpB.zzmO ^ -1);
        // zznn and zznB each read their old value before it is replaced. zznn's old contents feed
        // this line, and zznB's old contents feed the next line before zznB becomes zzov & ~zzma.
        this.zzpB.zznn = this.zzpB.zzma & (this.zzpB.zznn ^ -1);
        this.zzpB.zznn = this.zzpB.zznB ^ this.zzpB.zznn;
        this.zzpB.zznB = this.zzpB.zzov & (this.zzpB.zzma ^ -1);
        this.zzpB.zznB = this.zzpB.zznq ^ this.zzpB.zznB;
        this.zzpB.zznB = this.zzpB.zzmy & this.zzpB.zznB;
        // zzol, zznq, zzom and zzox follow the same pattern: mask by zzma, then XOR with another
        // word. For zzol the result is zzoq ^ (zzma & ~zzol). For example, zzma=1100, zzol=1010
        // and zzoq=0001 give 0100 ^ 0001 = 0101.
        this.zzpB.zzol = this.zzpB.zzma & (this.zzpB.zzol ^ -1);
        this.zzpB.zzol = this.zzpB.zzoq ^ this.zzpB.zzol;
        this.zzpB.zznq = this.zzpB.zzma & this.zzpB.zznq;
        this.zzpB.zznq = this.zzpB.zznm ^ this.zzpB.zznq;
        this.zzpB.zznq = this.zzpB.zzmy & this.zzpB.zznq;
        this.zzpB.zzom = this.zzpB.zzma & this.zzpB.zzom;
        this.zzpB.zzom = this.zzpB.zzns ^ this.zzpB.zzom;
        this.zzpB.zznq = this.zzpB.zzom ^ this.zzpB.zznq;
        // zzom must be taken from zznq before the next line replaces zznq with its zzmU-masked
        // form. zzom is not written again until it is combined with zzov just before zzmJ is
        // updated, so it carries this value a long way.
        this.zzpB.zzom = this.zzpB.zzmU | this.zzpB.zznq;
        this.zzpB.zznq = this.zzpB.zzmU & this.zzpB.zznq;
        this.zzpB.zzox = this.zzpB.zzma & (this.zzpB.zzox ^ -1);
        this.zzpB.zzox = this.zzpB.zzow ^ this.zzpB.zzox;
        this.zzpB.zznB = this.zzpB.zzox ^ this.zzpB.zznB;
        this.zzpB.zzox = this.zzpB.zzma & (this.zzpB.zzot ^ -1);
        this.zzpB.zzox = this.zzpB.zzok ^ this.zzpB.zzox;
        this.zzpB.zzox = this.zzpB.zzmy & (this.zzpB.zzox ^ -1);
        this.zzpB.zzox = this.zzpB.zznn ^ this.zzpB.zzox;
        this.zzpB.zznn = this.zzpB.zzox & (this.zzpB.zzmU ^ -1);
        this.zzpB.zznn = this.zzpB.zznB ^ this.zzpB.zznn;
        this.zzpB.zzmN = this.zzpB.zznn ^ this.zzpB.zzmN;
        // zzmN was just updated, and the words built from it below all depend on the new value.
        // zznn is assigned from zzmN twice in a row: the first result goes into zznx, then the
        // second replaces it with zzmN | zzlT.
        this.zzpB.zznn = this.zzpB.zzmN ^ this.zzpB.zzlT;
        this.zzpB.zznx = this.zzpB.zznn ^ this.zzpB.zznx;
        this.zzpB.zznn = this.zzpB.zzmN | this.zzpB.zzlT;
        this.zzpB.zzok = this.zzpB.zzmF & (this.zzpB.zznn ^ -1);
        this.zzpB.zzok = this.zzpB.zzmp & (this.zzpB.zzok ^ -1);
        this.zzpB.zzok = this.zzpB.zznf ^ this.zzpB.zzok;
        this.zzpB.zzow = this.zzpB.zzmN ^ this.zzpB.zzmF;
        this.zzpB.zzns = this.zzpB.zzlT & (this.zzpB.zzmN ^ -1);
        this.zzpB.zznm = this.zzpB.zzns & (this.zzpB.zzmp ^ -1);
        this.zzpB.zznm = this.zzpB.zzmV & this.zzpB.zznm;
        this.zzpB.zznh = this.zzpB.zzns ^ this.zzpB.zznh;
        // zzoq and zzos take the two halves of zzns that lie inside and outside zzmF. With
        // zzmF=1100 and zzns=1010, zzoq=1000 and zzos=0100, so their OR equals zzns and they share
        // no bit.
        this.zzpB.zzoq = this.zzpB.zzmF & this.zzpB.zzns;
        this.zzpB.zzos = this.zzpB.zzmF & (this.zzpB.zzns ^ -1);
        this.zzpB.zzoc = this.zzpB.zzos ^ this.zzpB.zzoc;
        this.zzpB.zzoc = this.zzpB.zzmV & (this.zzpB.zzoc ^ -1);
        this.zzpB.zzoc = this.zzpB.zzok ^ this.zzpB.zzoc;
        // zzok and zzns get the same value, zzmF & zzns, and then go separate ways. zzok is XORed
        // with zzos and masked by NOT zzmp, while zzns is later XORed with zznn. The second line
        // overwrites zzns, so it must come after the line that reads it.
        this.zzpB.zzok = this.zzpB.zzmF & this.zzpB.zzns;
        this.zzpB.zzns = this.zzpB.zzmF & this.zzpB.zzns;
        this.zzpB.zzos = this.zzpB.zzmN & this.zzpB.zzlT;
        this.zzpB.zzok = this.zzpB.zzos ^ this.zzpB.zzok;
        this.zzpB.zzok = this.zzpB.zzok & (this.zzpB.zzmp ^ -1);
        this.zzpB.zznw = this.zzpB.zzmF & this.zzpB.zzos;
        this.zzpB.zznw = this.zzpB.zznn ^ this.zzpB.zznw;
        this.zzpB.zznw = this.zzpB.zzmp | this.zzpB.zznw;
        this.zzpB.zznw = this.zzpB.zznf ^ this.zzpB.zznw;
        this.zzpB.zzos = this.zzpB.zzmF & this.zzpB.zzos;
        this.zzpB.zzos = this.zzpB.zzmN ^ this.zzpB.zzos;
        this.zzpB.zzos = this.zzpB.zzmp | this.zzpB.zzos;
        this.zzpB.zzos = this.zzpB.zzor ^ this.zzpB.zzos;
        this.zzpB.zzos = this.zzpB.zzmV & (this.zzpB.zzos ^ -1);
        // zznR is folded with zzmN in place. zzor and zznf both start as zznR & ~zzmp: zzor is
        // then scaled by zzmV, while zznf is extended through zzoq and zznw.
        this.zzpB.zznR = this.zzpB.zzmN ^ this.zzpB.zznR;
        this.zzpB.zzor = this.zzpB.zznR & (this.zzpB.zzmp ^ -1);
        this.zzpB.zzor = this.zzpB.zzmV & this.zzpB.zzor;
        this.zzpB.zznf = this.zzpB.zznR & (this.zzpB.zzmp ^ -1);
        this.zzpB.zznn = this.zzpB.zzmN & (this.zzpB.zzlT ^ -1);
        // zznn still holds zzmN & ~zzlT, so zznK works out to zzlT | zzmN. For example, zzmN=0110
        // and zzlT=0011 give zznn=0100 and zznK=0111.
        this.zzpB.zznK = this.zzpB.zzlT | this.zzpB.zznn;
        this.zzpB.zzoq = this.zzpB.zznK ^ this.zzpB.zzoq;
        this.zzpB.zznf = this.zzpB.zzoq ^ this.zzpB.zznf;
        this.zzpB.zznf = this.zzpB.zzmV & this.zzpB.zznf;
        this.zzpB.zznf = this.zzpB.zznw ^ this.zzpB.zznf;
        this.zzpB.zznw = this.zzpB.zznK & (this.zzpB.zzmp ^ -1);
        this.zzpB.zznw = this.zzpB.zzow ^ this.zzpB.zznw;
        this.zzpB.zzos = this.zzpB.zznw ^ this.zzpB.zzos;
        this.zzpB.zzno = this.zzpB.zznK ^ this.zzpB.zzno;
        this.zzpB.zzno = this.zzpB.zzmV & (this.zzpB.zzno ^ -1);
        this.zzpB.zzno = this.zzpB.zznh ^ this.zzpB.zzno;
        this.zzpB.zzno = this.zzpB.zzmx & (this.zzpB.zzno ^ -1);
        this.zzpB.zznK = this.zzpB.zzmF & this.zzpB.zznK;
        this.zzpB.zznK = this.zzpB.zzmp & this.zzpB.zznK;
        this.zzpB.zznK = this.zzpB.zzow ^ this.zzpB.zznK;
        this.zzpB.zznm = this.zzpB.zznK ^ this.zzpB.zznm;
        this.zzpB.zznm = this.zzpB.zzmx & this.zzpB.zznm;
        this.zzpB.zznm = this.zzpB.zzoc ^ this.zzpB.zznm;
        // zzlS takes the word built over the steps above and then drives a cluster of combinations
        // with zzmM. Both zznm and zznK reduce to zzmM & ~zzlS, and zznw reduces to zzlS & ~zzmM.
        // For zzlS=1100 and zzmM=1010: zznm=0010, zzoc=1110, zznK=0010, zzow=0110, zznh=1000 and
        // zznw=0100.
        this.zzpB.zzlS = this.zzpB.zznm ^ this.zzpB.zzlS;
        this.zzpB.zznm = this.zzpB.zzmM & (this.zzpB.zzlS ^ -1);
        this.zzpB.zzoc = this.zzpB.zzlS | this.zzpB.zzmM;
        this.zzpB.zznK = this.zzpB.zzoc & (this.zzpB.zzlS ^ -1);
        this.zzpB.zzow = this.zzpB.zzmM ^ this.zzpB.zzlS;
        this.zzpB.zznh = this.zzpB.zzmM & this.zzpB.zzlS;
        this.zzpB.zznw = this.zzpB.zzlS & (this.zzpB.zznh ^ -1);
        this.zzpB.zzoq = this.zzpB.zzmq & (this.zzpB.zzlS ^ -1);
        this.zzpB.zznk = this.zzpB.zzlS | this.zzpB.zzmq;
        this.zzpB.zzna = this.zzpB.zzmq & (this.zzpB.zzlS ^ -1);
        // zznn is read here while it still holds zzmN & ~zzlT. The XOR chain that follows ends in
        // the update of zzme.
        this.zzpB.zznC = this.zzpB.zzmF & (this.zzpB.zznn ^ -1);
        this.zzpB.zzok = this.zzpB.zznC ^ this.zzpB.zzok;
        this.zzpB.zznD = this.zzpB.zzok ^ this.zzpB.zznD;
        this.zzpB.zznD = this.zzpB.zzmx & (this.zzpB.zznD ^ -1);
        this.zzpB.zznD = this.zzpB.zzos ^ this.zzpB.zznD;
        this.zzpB.zzme = this.zzpB.zznD ^ this.zzpB.zzme;
        this.zzpB.zzns = this.zzpB.zznn ^ this.zzpB.zzns;
        this.zzpB.zzns = this.zzpB.zzmp & this.zzpB.zzns;
        this.zzpB.zzns = this.zzpB.zznR ^ this.zzpB.zzns;
        this.zzpB.zzor = this.zzpB.zzns ^ this.zzpB.zzor;
        this.zzpB.zzor = this.zzpB.zzmx & (this.zzpB.zzor ^ -1);
        this.zzpB.zzor = this.zzpB.zznf ^ this.zzpB.zzor;
        this.zzpB.zzlQ = this.zzpB.zzor ^ this.zzpB.zzlQ;
        // zzor and zznf both get zzlQ & ~zzmw, and zzns gets the other part, zzlQ & zzmw, so zzor
        // | zzns equals zzlQ. zzor is not written again until it is combined with zzos much
        // further down, so it carries this value until then.
        this.zzpB.zzor = this.zzpB.zzlQ & (this.zzpB.zzmw ^ -1);
        this.zzpB.zznf = this.zzpB.zzlQ & (this.zzpB.zzmw ^ -1);
        this.zzpB.zzns = this.zzpB.zzlQ & this.zzpB.zzmw;
        this.zzpB.zznR = this.zzpB.zzmF & this.zzpB.zznn;
        this.zzpB.zznR = this.zzpB.zznn ^ this.zzpB.zznR;
        this.zzpB.zznR = this.zzpB.zzmp & this.zzpB.zznR;
        this.zzpB.zznR = this.zzpB.zzmV & (this.zzpB.zznR ^ -1);
        this.zzpB.zznR = this.zzpB.zznx ^ this.zzpB.zznR;
        this.zzpB.zzno = this.zzpB.zznR ^ this.zzpB.zzno;
        this.zzpB.zzmk = this.zzpB.zzno ^ this.zzpB.zzmk;
        this.zzpB.zzox = this.zzpB.zzmU & (this.zzpB.zzox ^ -1);
        this.zzpB.zzox = this.zzpB.zznB ^ this.zzpB.zzox;
        this.zzpB.zzmX = this.zzpB.zzox ^ this.zzpB.zzmX;
        // zzmX was just updated, and a long run from here masks zzmz, zzmP, zzmr and zzlN by it.
        // zzox holds zzmz & zzmX and is next read when it is folded into zzoj.
        this.zzpB.zzox = this.zzpB.zzmz & this.zzpB.zzmX;
        this.zzpB.zznB = this.zzpB.zzmP & (this.zzpB.zzmX ^ -1);
        this.zzpB.zzno = this.zzpB.zzmz & this.zzpB.zznB;
        this.zzpB.zzno = this.zzpB.zzno & (this.zzpB.zzmr ^ -1);
        this.zzpB.zzou = this.zzpB.zzou & (this.zzpB.zzmX ^ -1);
        this.zzpB.zzou = this.zzpB.zznp ^ this.zzpB.zzou;
        this.zzpB.zzof = this.zzpB.zzof & this.zzpB.zzmX;
        this.zzpB.zzof = this.zzpB.zznp ^ this.zzpB.zzof;
        this.zzpB.zznp = this.zzpB.zzmP ^ this.zzpB.zzmX;
        this.zzpB.zznO = this.zzpB.zznp ^ this.zzpB.zznO;
        this.zzpB.zznR = this.zzpB.zzmr & (this.zzpB.zznO ^ -1);
        // Three fields get the same value, zzmz & zznp. zznD is extended at once, zznn is held
        // until it is folded into zznM, and zznx is combined with zzny. Each takes its own route,
        // so they are separate copies.
        this.zzpB.zznx = this.zzpB.zzmz & this.zzpB.zznp;
        this.zzpB.zznn = this.zzpB.zzmz & this.zzpB.zznp;
        this.zzpB.zznD = this.zzpB.zzmz & this.zzpB.zznp;
        this.zzpB.zznD = this.zzpB.zznB ^ this.zzpB.zznD;
        this.zzpB.zznD = this.zzpB.zznD & this.zzpB.zzmr;
        this.zzpB.zznD = this.zzpB.zznH ^ this.zzpB.zznD;
        this.zzpB.zznD = this.zzpB.zzlN & (this.zzpB.zznD ^ -1);
        // zznp has already been read into zznx, zznn and zznD above. Only then is it overwritten
        // from its own complement under zzmz, giving zzmP ^ (zzmz & ~zznp), which the later zznR,
        // zznx and zznO chains use.
        this.zzpB.zznp = this.zzpB.zzmz & (this.zzpB.zznp ^ -1);
        this.zzpB.zznp = this.zzpB.zzmP ^ this.zzpB.zznp;
        this.zzpB.zznR = this.zzpB.zznp ^ this.zzpB.zznR;
        // These two steps compute zzmX | zzmz by a longer route. zzmX ^ (zzmz & ~zzmX) keeps every
        // bit of zzmX and adds the bits of zzmz outside it. With zzmX=1010 and zzmz=0110, the
        // steps give 0100, then 1110.
        this.zzpB.zznH = this.zzpB.zzmz & (this.zzpB.zzmX ^ -1);
        this.zzpB.zznH = this.zzpB.zzmX ^ this.zzpB.zznH;
        // zznE and zznT each combine their old value with zzmX by a masked AND, XOR in zzny, mask
        // by zzlN and XOR with a saved word, then update zzms and zzmo respectively. zznt gets
        // only the first two steps and is held until zzon is built.
        this.zzpB.zznt = this.zzpB.zzmX & (this.zzpB.zznt ^ -1);
        this.zzpB.zznt = this.zzpB.zznu ^ this.zzpB.zznt;
        this.zzpB.zznE = this.zzpB.zzmX & (this.zzpB.zznE ^ -1);
        this.zzpB.zznE = this.zzpB.zzny ^ this.zzpB.zznE;
        this.zzpB.zznE = this.zzpB.zzlN & this.zzpB.zznE;
        this.zzpB.zznE = this.zzpB.zzof ^ this.zzpB.zznE;
        this.zzpB.zzms = this.zzpB.zznE ^ this.zzpB.zzms;
        this.zzpB.zznT = this.zzpB.zznT & (this.zzpB.zzmX ^ -1);
        this.zzpB.zznT = this.zzpB.zzny ^ this.zzpB.zznT;
        this.zzpB.zznT = this.zzpB.zzlN & this.zzpB.zznT;
        this.zzpB.zznT = this.zzpB.zzou ^ this.zzpB.zznT;
        this.zzpB.zzmo = this.zzpB.zznT ^ this.zzpB.zzmo;
        // Both words OR the new zzmo with something. zznT is next read when zznK is rebuilt from
        // zzmE, and zzou when it is combined with zznr, so neither is written in between.
        this.zzpB.zznT = this.zzpB.zzmo | this.zzpB.zznw;
        this.zzpB.zzou = this.zzpB.zzmo | this.zzpB.zzmw;
        // zzny is zzmX | zzmP and keeps that value through many later reads, down to the zzok
        // step. zznM is first XORed with it to feed zznv and zzno, then replaced by zzmz & zzny.
        this.zzpB.zzny = this.zzpB.zzmX | this.zzpB.zzmP;
        this.zzpB.zznM = this.zzpB.zzny ^ this.zzpB.zznM;
        this.zzpB.zznv = this.zzpB.zznM ^ this.zzpB.zznv;
        this.zzpB.zzno = this.zzpB.zznM ^ this.zzpB.zzno;
        this.zzpB.zzno = this.zzpB.zzlN & this.zzpB.zzno;
        this.zzpB.zznM = this.zzpB.zzmz & this.zzpB.zzny;
        this.zzpB.zznM = this.zzpB.zznB ^ this.zzpB.zznM;
        this.zzpB.zznE = this.zzpB.zznM & this.zzpB.zzmr;
        this.zzpB.zznx = this.zzpB.zzny ^ this.zzpB.zznx;
        this.zzpB.zznx = this.zzpB.zzmr & (this.zzpB.zznx ^ -1);
        this.zzpB.zznx = this.zzpB.zznp ^ this.zzpB.zznx;
        this.zzpB.zznx = this.zzpB.zzlN & (this.zzpB.zznx ^ -1);
        this.zzpB.zznx = this.zzpB.zznR ^ this.zzpB.zznx;
        // After its chain through zzmr and zzlN, zznx is masked by NOT zzmH, XORed with zznO and
        // folded into zzmU. zzmU therefore takes in the zzmX, zzmz, zzmP, zzmr and zzlN values set
        // up above.
        this.zzpB.zznx = this.zzpB.zznx & (this.zzpB.zzmH ^ -1);
        this.zzpB.zznR = this.zzpB.zzny & (this.zzpB.zzmX ^ -1);
        this.zzpB.zzof = this.zzpB.zzmz & (this.zzpB.zznR ^ -1);
        this.zzpB.zzof = this.zzpB.zzmr & (this.zzpB.zzof ^ -1);
        this.zzpB.zznu = this.zzpB.zzmz & (this.zzpB.zznR ^ -1);
        this.zzpB.zznu = this.zzpB.zznB ^ this.zzpB.zznu;
        this.zzpB.zznu = this.zzpB.zznu & (this.zzpB.zzmr ^ -1);
        this.zzpB.zznu = this.zzpB.zznM ^ this.zzpB.zznu;
        this.zzpB.zznu = this.zzpB.zzlN & (this.zzpB.zznu ^ -1);
        this.zzpB.zzng = this.zzpB.zznR ^ this.zzpB.zzng;
        this.zzpB.zzng = this.zzpB.zzmr | this.zzpB.zzng;
        this.zzpB.zzng = this.zzpB.zznO ^ this.zzpB.zzng;
        // zznM and zznO both start as zzmz & zzmX & ~zzmP. zznM waits until it is combined with
        // zznC, while zznO keeps being extended. The first of the two lines must read zznO before
        // the second overwrites it.
        this.zzpB.zznO = this.zzpB.zzmX & (this.zzpB.zzmP ^ -1);
        this.zzpB.zznM = this.zzpB.zzmz & this.zzpB.zznO;
        this.zzpB.zznO = this.zzpB.zzmz & this.zzpB.zznO;
        this.zzpB.zznO = this.zzpB.zznR ^ this.zzpB.zznO;
        this.zzpB.zznO = this.zzpB.zzmr & (this.zzpB.zznO ^ -1);
        this.zzpB.zznO = this.zzpB.zznp ^ this.zzpB.zznO;
        this.zzpB.zznO = this.zzpB.zzlN & this.zzpB.zznO;
        this.zzpB.zznO = this.zzpB.zzng ^ this.zzpB.zznO;
        this.zzpB.zznx = this.zzpB.zznO ^ this.zzpB.zznx;
        this.zzpB.zzmU = this.zzpB.zznx ^ this.zzpB.zzmU;
        // zzon is rebuilt from its own old value and zzmX, folded with zznt, which was held from
        // the zzmX steps, and finally XORed with zzma in place.
        this.zzpB.zzon = this.zzpB.zzmX & (this.zzpB.zzon ^ -1);
        this.zzpB.zzon = this.zzpB.zznS ^ this.zzpB.zzon;
        this.zzpB.zzon = this.zzpB.zzlN & (this.zzpB.zzon ^ -1);
        this.zzpB.zzon = this.zzpB.zznt ^ this.zzpB.zzon;
        this.zzpB.zzon = this.zzpB.zzon ^ this.zzpB.zzma;
        // zzne and zznZ read their old values before they are replaced. zznb's old value is used
        // before zznb is replaced with zzmz & zzmX. The new zzmC produced below is the pivot for
        // the next group.
        this.zzpB.zzne = this.zzpB.zzne & this.zzpB.zzmX;
        this.zzpB.zzne = this.zzpB.zznb ^ this.zzpB.zzne;
        this.zzpB.zzne = this.zzpB.zzlN & (this.zzpB.zzne ^ -1);
        this.zzpB.zznb = this.zzpB.zzmz & this.zzpB.zzmX;
        this.zzpB.zznZ = this.zzpB.zzmX & (this.zzpB.zznZ ^ -1);
        this.zzpB.zznZ = this.zzpB.zznX ^ this.zzpB.zznZ;
        this.zzpB.zzne = this.zzpB.zznZ ^ this.zzpB.zzne;
        this.zzpB.zzmC = this.zzpB.zzne ^ this.zzpB.zzmC;
        // With zzmC fresh, many words become masks of zzmK, zzmu, zzop and zznl by zzmC. With
        // zzmC=1100 and zzmK=1010, zznd = (zzmC | zzmK) ^ zzmK = 0100, which is zzmC & ~zzmK, and
        // zznR = zzmK ^ (zzmK & ~zzmC) = 1000, which is zzmK & zzmC. zznl and zzop are read here
        // in their old form and are overwritten only near the end of this group.
        this.zzpB.zzne = this.zzpB.zzmC | this.zzpB.zznl;
        this.zzpB.zzne = this.zzpB.zzmK ^ this.zzpB.zzne;
        this.zzpB.zznr = this.zzpB.zzmC | this.zzpB.zznr;
        this.zzpB.zznr = this.zzpB.zzop ^ this.zzpB.zznr;
        this.zzpB.zznZ = this.zzpB.zzmu & (this.zzpB.zzmC ^ -1);
        this.zzpB.zznZ = this.zzpB.zznU ^ this.zzpB.zznZ;
        this.zzpB.zznX = this.zzpB.zzmC | this.zzpB.zznA;
        this.zzpB.zznX = this.zzpB.zzop ^ this.zzpB.zznX;
        this.zzpB.zznt = this.zzpB.zzop & (this.zzpB.zzmC ^ -1);
        this.zzpB.zznt = this.zzpB.zznd ^ this.zzpB.zznt;
        this.zzpB.zznd = this.zzpB.zzmC | this.zzpB.zzmK;
        this.zzpB.zznd = this.zzpB.zzmK ^ this.zzpB.zznd;
        this.zzpB.zznS = this.zzpB.zznl & (this.zzpB.zzmC ^ -1);
        this.zzpB.zznx = this.zzpB.zzop ^ this.zzpB.zzmC;
        this.zzpB.zznO = this.zzpB.zzmK & (this.zzpB.zzmC ^ -1);
        this.zzpB.zznO = this.zzpB.zznU ^ this.zzpB.zznO;
        this.zzpB.zznU = this.zzpB.zznA & (this.zzpB.zzmC ^ -1);
        this.zzpB.zzng = this.zzpB.zzmu & (this.zzpB.zzmC ^ -1);
        this.zzpB.zznp = this.zzpB.zzmC | this.zzpB.zzop;
        this.zzpB.zznR = this.zzpB.zzmK & (this.zzpB.zzmC ^ -1);
        this.zzpB.zznR = this.zzpB.zzmK ^ this.zzpB.zznR;
        this.zzpB.zznl = this.zzpB.zznl & (this.zzpB.zzmC ^ -1);
        this.zzpB.zznl = this.zzpB.zzop ^ this.zzpB.zznl;
        this.zzpB.zzop = this.zzpB.zzmu & (this.zzpB.zzmC ^ -1);
        this.zzpB.zzop = this.zzpB.zzmK ^ this.zzpB.zzop;
        this.zzpB.zznB = this.zzpB.zzmK & (this.zzpB.zzmC ^ -1);
        this.zzpB.zzos = this.zzpB.zzmC | this.zzpB.zzmu;
        // zzok is zzmP & zzmX, and zznC is zzmX with those bits cleared, which is zzmX & ~zzmP.
        // For example, zzmP=0110 and zzmX=0011 give zzok=0010 and zznC=0001.
        this.zzpB.zzok = this.zzpB.zzmP & this.zzpB.zzmX;
        this.zzpB.zznC = this.zzpB.zzmX & (this.zzpB.zzok ^ -1);
        this.zzpB.zzoj = this.zzpB.zznC ^ this.zzpB.zzoj;
        this.zzpB.zzoj = this.zzpB.zzmr & (this.zzpB.zzoj ^ -1);
        this.zzpB.zzoj = this.zzpB.zzox ^ this.zzpB.zzoj;
        this.zzpB.zzoj = this.zzpB.zzlN & this.zzpB.zzoj;
        this.zzpB.zznM = this.zzpB.zznC ^ this.zzpB.zznM;
        this.zzpB.zzof = this.zzpB.zznM ^ this.zzpB.zzof;
        this.zzpB.zzof = this.zzpB.zzlN & (this.zzpB.zzof ^ -1);
        this.zzpB.zznM = this.zzpB.zzok & this.zzpB.zzmr;
        this.zzpB.zznM = this.zzpB.zznn ^ this.zzpB.zznM;
        this.zzpB.zznM = this.zzpB.zzlN & this.zzpB.zznM;
        this.zzpB.zznM = this.zzpB.zznv ^ this.zzpB.zznM;
        // zznM and zznD are ORed with zzmH, which sets them to 1 wherever zzmH is 1. Further XOR
        // steps then carry them into zzmW and zzlY respectively.
        this.zzpB.zznM = this.zzpB.zzmH | this.zzpB.zznM;
        this.zzpB.zznb = this.zzpB.zzok ^ this.zzpB.zznb;
        this.zzpB.zznb = this.zzpB.zzmr | this.zzpB.zznb;
        this.zzpB.zznv = this.zzpB.zzok ^ this.zzpB.zzmz;
        this.zzpB.zznb = this.zzpB.zznv ^ this.zzpB.zznb;
        this.zzpB.zznD = this.zzpB.zznb ^ this.zzpB.zznD;
        this.zzpB.zznD = this.zzpB.zzmH | this.zzpB.zznD;
        this.zzpB.zznv = this.zzpB.zznv ^ this.zzpB.zzmr;
        this.zzpB.zzno = this.zzpB.zznv ^ this.zzpB.zzno;
        this.zzpB.zznM = this.zzpB.zzno ^ this.zzpB.zznM;
        this.zzpB.zzmW = this.zzpB.zznM ^ this.zzpB.zzmW;
        this.zzpB.zznM = this.zzpB.zzok & (this.zzpB.zzmr ^ -1);
        this.zzpB.zzok = this.zzpB.zzmz & this.zzpB.zzok;
        this.zzpB.zzok = this.zzpB.zzny ^ this.zzpB.zzok;
        this.zzpB.zznM = this.zzpB.zzok ^ this.zzpB.zznM;
        this.zzpB.zznu = this.zzpB.zznM ^ this.zzpB.zznu;
        this.zzpB.zznD = this.zzpB.zznu ^ this.zzpB.zznD;
        this.zzpB.zzlY = this.zzpB.zznD ^ this.zzpB.zzlY;
        this.zzpB.zznE = this.zzpB.zzok ^ this.zzpB.zznE;
        this.zzpB.zzof = this.zzpB.zznE ^ this.zzpB.zzof;
        this.zzpB.zznE = this.zzpB.zzmr & (this.zzpB.zzmX ^ -1);
        this.zzpB.zznE = this.zzpB.zznH ^ this.zzpB.zznE;
        this.zzpB.zzoj = this.zzpB.zznE ^ this.zzpB.zzoj;
        this.zzpB.zzoj = this.zzpB.zzoj & (this.zzpB.zzmH ^ -1);
        this.zzpB.zzoj = this.zzpB.zzof ^ this.zzpB.zzoj;
        this.zzpB.zzlW = this.zzpB.zzoj ^ this.zzpB.zzlW;
        // zzoj and zznE both get zzme | zzlW, and zzof gets zzlW & ~zzme. zzoj is not read again
        // until it is XORed with zznP, and zznE until it is ORed with the new zzmm.
        this.zzpB.zzoj = this.zzpB.zzme | this.zzpB.zzlW;
        this.zzpB.zzof = this.zzpB.zzlW & (this.zzpB.zzme ^ -1);
        this.zzpB.zznE = this.zzpB.zzme | this.zzpB.zzlW;
        // zzov reads its old value first and is then rebuilt through zzot, zzmy and zzol. The
        // result is kept unchanged until zzom is combined with it just before zzmJ is updated.
        this.zzpB.zzov = this.zzpB.zzma & this.zzpB.zzov;
        this.zzpB.zzov = this.zzpB.zzot ^ this.zzpB.zzov;
        this.zzpB.zzov = this.zzpB.zzmy & (this.zzpB.zzov ^ -1);
        this.zzpB.zzov = this.zzpB.zzol ^ this.zzpB.zzov;
        this.zzpB.zznq = this.zzpB.zzov ^ this.zzpB.zznq;
        this.zzpB.zzmv = this.zzpB.zznq ^ this.zzpB.zzmv;
        // zznq becomes zzmv ^ zzlX and is then split by zzmR and zzlP. Here zzma is (zznq ^ (zzmR
        // & ~zznq)) & ~zzlP, which is (zznq | zzmR) & ~zzlP. For example, zznq=1010, zzmR=0110 and
        // zzlP=0001 give 1110.
        this.zzpB.zznq = this.zzpB.zzmv ^ this.zzpB.zzlX;
        this.zzpB.zzol = this.zzpB.zzmR & this.zzpB.zznq;
        this.zzpB.zzot = this.zzpB.zznq | this.zzpB.zzlP;
        this.zzpB.zzma = this.zzpB.zzmR & (this.zzpB.zznq ^ -1);
        this.zzpB.zzma = this.zzpB.zznq ^ this.zzpB.zzma;
        this.zzpB.zzma = this.zzpB.zzma & (this.zzpB.zzlP ^ -1);
        this.zzpB.zznH = this.zzpB.zzmR & this.zzpB.zznq;
        this.zzpB.zznH = this.zzpB.zzlX ^ this.zzpB.zznH;
        this.zzpB.zznH = this.zzpB.zznH & this.zzpB.zzmn;
        this.zzpB.zznq = this.zzpB.zznq ^ this.zzpB.zzmR;
        // zzok is zzlX & ~zzmv. It serves zznD, zznu and zzol before being replaced by the
        // opposite mask, zzmv & ~zzlX, so that first group must stay above the replacement.
        this.zzpB.zzok = this.zzpB.zzlX & (this.zzpB.zzmv ^ -1);
        this.zzpB.zznD = this.zzpB.zzmR & this.zzpB.zzok;
        this.zzpB.zznD = this.zzpB.zzlX ^ this.zzpB.zznD;
        this.zzpB.zznD = this.zzpB.zzlP | this.zzpB.zznD;
        this.zzpB.zznu = this.zzpB.zzmR & this.zzpB.zzok;
        this.zzpB.zznu = this.zzpB.zznu & (this.zzpB.zzlP ^ -1);
        this.zzpB.zzol = this.zzpB.zzok ^ this.zzpB.zzol;
        this.zzpB.zzol = this.zzpB.zzol & (this.zzpB.zzlP ^ -1);
        this.zzpB.zzok = this.zzpB.zzmv & (this.zzpB.zzlX ^ -1);
        this.zzpB.zznM = this.zzpB.zzmR & this.zzpB.zzok;
        this.zzpB.zzny = this.zzpB.zzlP & this.zzpB.zznM;
        this.zzpB.zzny = this.zzpB.zznM ^ this.zzpB.zzny;
        this.zzpB.zzny = this.zzpB.zzmn & (this.zzpB.zzny ^ -1);
        this.zzpB.zznu = this.zzpB.zznM ^ this.zzpB.zznu;
        this.zzpB.zznu = this.zzpB.zznu & this.zzpB.zzmn;
        // zzno and zzok get the same value, zzmR & zzok. zzno is extended through zznC, while zzok
        // is not written again until it is combined with zznZ.
        this.zzpB.zzno = this.zzpB.zzmR & this.zzpB.zzok;
        this.zzpB.zzok = this.zzpB.zzmR & this.zzpB.zzok;
        this.zzpB.zznv = this.zzpB.zzmR & (this.zzpB.zzmv ^ -1);
        // zznb is zzmv | zzlX. zzmR & zznb goes straight into zznD, and zznn is then reused for
        // the part of zzmR outside zznb. zznC below is zznb & ~zzlX, which equals zzmv & ~zzlX.
        this.zzpB.zznb = this.zzpB.zzmv | this.zzpB.zzlX;
        this.zzpB.zznn = this.zzpB.zzmR & this.zzpB.zznb;
        this.zzpB.zznD = this.zzpB.zznn ^ this.zzpB.zznD;
        this.zzpB.zznn = this.zzpB.zzmR & (this.zzpB.zznb ^ -1);
        this.zzpB.zznC = this.zzpB.zzlP | this.zzpB.zznn;
        this.zzpB.zznC = this.zzpB.zznq ^ this.zzpB.zznC;
        this.zzpB.zznu = this.zzpB.zznC ^ this.zzpB.zznu;
        this.zzpB.zznC = this.zzpB.zznb & (this.zzpB.zzlX ^ -1);
        this.zzpB.zzno = this.zzpB.zznC ^ this.zzpB.zzno;
        this.zzpB.zzol = this.zzpB.zzno ^ this.zzpB.zzol;
        this.zzpB.zzol = this.zzpB.zzmn & (this.zzpB.zzol ^ -1);
        this.zzpB.zzol = this.zzpB.zznD ^ this.zzpB.zzol;
        this.zzpB.zznv = this.zzpB.zznC ^ this.zzpB.zznv;
        this.zzpB.zznv = this.zzpB.zzlP & (this.zzpB.zznv ^ -1);
        // zzoB reads its old value, masked by zzmv, before zzmi takes the result. With zzmi fresh,
        // this run derives many words from zzmi, zzmq and zzlS. zzox becomes zznD ^ (zznD &
        // ~zzlS), which is zznD & zzlS; with zznD=1110 and zzlS=0110 it gives 1110 ^ 1000 = 0110.
        this.zzpB.zzoB = this.zzpB.zzmv & this.zzpB.zzoB;
        this.zzpB.zzoB = this.zzpB.zzoz ^ this.zzpB.zzoB;
        this.zzpB.zzmi = this.zzpB.zzoB ^ this.zzpB.zzmi;
        this.zzpB.zzoB = this.zzpB.zzmi & (this.zzpB.zzmq ^ -1);
        this.zzpB.zzoz = this.zzpB.zzoB & (this.zzpB.zzlS ^ -1);
        this.zzpB.zzoB = this.zzpB.zzoB ^ this.zzpB.zzlS;
        this.zzpB.zznD = this.zzpB.zzmq & this.zzpB.zzmi;
        this.zzpB.zzno = this.zzpB.zzmi & (this.zzpB.zznD ^ -1);
        this.zzpB.zzoq = this.zzpB.zzno ^ this.zzpB.zzoq;
        this.zzpB.zzno = this.zzpB.zznD ^ this.zzpB.zzlS;
        this.zzpB.zzox = this.zzpB.zznD & (this.zzpB.zzlS ^ -1);
        this.zzpB.zzox = this.zzpB.zznD ^ this.zzpB.zzox;
        this.zzpB.zznD = this.zzpB.zzlS | this.zzpB.zzmi;
        this.zzpB.zznD = this.zzpB.zzmq ^ this.zzpB.zznD;
        this.zzpB.zzob = this.zzpB.zzmq & (this.zzpB.zzmi ^ -1);
        this.zzpB.zzoz = this.zzpB.zzob ^ this.zzpB.zzoz;
        // zzob is rebuilt as zzmi ^ (zzmi & ~zzlS), which is zzmi & zzlS. This overwrites the
        // value just folded into zzoz, so that fold has to come first.
        this.zzpB.zzob = this.zzpB.zzmi & (this.zzpB.zzlS ^ -1);
        this.zzpB.zzob = this.zzpB.zzmi ^ this.zzpB.zzob;
        this.zzpB.zznQ = this.zzpB.zzmq ^ this.zzpB.zzmi;
        this.zzpB.zznY = this.zzpB.zznQ & (this.zzpB.zzlS ^ -1);
        this.zzpB.zznW = this.zzpB.zzmi | this.zzpB.zzmq;
        this.zzpB.zznk = this.zzpB.zznW ^ this.zzpB.zznk;
        this.zzpB.zzoa = this.zzpB.zznW & (this.zzpB.zzlS ^ -1);
        this.zzpB.zzoa = this.zzpB.zzmi ^ this.zzpB.zzoa;
        this.zzpB.zznY = this.zzpB.zznW ^ this.zzpB.zznY;
        // zznW and zzoo both get zzlS | zzmi. zzoo is then XORed with zznQ, which still holds zzmq
        // ^ zzmi here, before zznQ is replaced with a value built from zzmR and zzmv.
        this.zzpB.zznW = this.zzpB.zzlS | this.zzpB.zzmi;
        this.zzpB.zzoo = this.zzpB.zzlS | this.zzpB.zzmi;
        this.zzpB.zzoo = this.zzpB.zznQ ^ this.zzpB.zzoo;
        // zznQ becomes zzmv ^ (zzmR & ~zzmv), which is zzmv | zzmR; zzmv=1010 and zzmR=0110 give
        // 0100, then 1110. This OR is combined with zzlP in three ways before zznQ is finally
        // folded with zzol and XORed into zzmm.
        this.zzpB.zznQ = this.zzpB.zzmR & (this.zzpB.zzmv ^ -1);
        this.zzpB.zznQ = this.zzpB.zzmv ^ this.zzpB.zznQ;
        this.zzpB.zznv = this.zzpB.zznQ ^ this.zzpB.zznv;
        this.zzpB.zznV = this.zzpB.zzlP & this.zzpB.zznQ;
        this.zzpB.zznV = this.zzpB.zznQ ^ this.zzpB.zznV;
        this.zzpB.zznQ = this.zzpB.zznQ | this.zzpB.zzlP;
        this.zzpB.zznQ = this.zzpB.zznn ^ this.zzpB.zznQ;
        this.zzpB.zznQ = this.zzpB.zzmn & (this.zzpB.zznQ ^ -1);
        this.zzpB.zznQ = this.zzpB.zznv ^ this.zzpB.zznQ;
        this.zzpB.zznQ = this.zzpB.zzmf & this.zzpB.zznQ;
        this.zzpB.zznQ = this.zzpB.zzol ^ this.zzpB.zznQ;
        this.zzpB.zzmm = this.zzpB.zznQ ^ this.zzpB.zzmm;
        this.zzpB.zznE = this.zzpB.zzmm | this.zzpB.zznE;
        // zzlU is updated from zznc after zznc absorbs zzmv and zzoi. The block that follows
        // builds masks of zzmq and zzmO over the new zzlU, and zzoi becomes zznc ^ (zznc & ~zzmO),
        // which is zznc & zzmO.
        this.zzpB.zznc = this.zzpB.zzmv & (this.zzpB.zznc ^ -1);
        this.zzpB.zznc = this.zzpB.zzoi ^ this.zzpB.zznc;
        this.zzpB.zzlU = this.zzpB.zznc ^ this.zzpB.zzlU;
        this.zzpB.zznc = this.zzpB.zzmq & this.zzpB.zzlU;
        this.zzpB.zzoi = this.zzpB.zznc & (this.zzpB.zzmO ^ -1);
        this.zzpB.zzoi = this.zzpB.zznc ^ this.zzpB.zzoi;
        this.zzpB.zznc = this.zzpB.zzmW & this.zzpB.zzlU;
        // zznQ and zzol both get zzmO | zzlU. zznQ is XORed at once with zzmq & ~zzlU, while zzol
        // is not written again until it is folded with zznd much further down.
        this.zzpB.zznQ = this.zzpB.zzmO | this.zzpB.zzlU;
        this.zzpB.zzol = this.zzpB.zzmO | this.zzpB.zzlU;
        this.zzpB.zznv = this.zzpB.zzmq & (this.zzpB.zzlU ^ -1);
        this.zzpB.zznQ = this.zzpB.zznv ^ this.zzpB.zznQ;
        this.zzpB.zznv = this.zzpB.zzmq & this.zzpB.zzlU;
        this.zzpB.zznn = this.zzpB.zzlU & (this.zzpB.zzmO ^ -1);
        // zzoy starts from the same expression, zzmR & ~zzmv, as the first zznQ step above. It
        // serves both the zznJ chain and its own chain, which ends in the update of zzmA.
        this.zzpB.zzoy = this.zzpB.zzmR & (this.zzpB.zzmv ^ -1);
        this.zzpB.zznJ = this.zzpB.zzlP & (this.zzpB.zzoy ^ -1);
        this.zzpB.zznJ = this.zzpB.zzmv ^ this.zzpB.zznJ;
        this.zzpB.zznJ = this.zzpB.zzmn & this.zzpB.zznJ;
        this.zzpB.zznJ = this.zzpB.zznV ^ this.zzpB.zznJ;
        this.zzpB.zznJ = this.zzpB.zzmf & (this.zzpB.zznJ ^ -1);
        this.zzpB.zzoy = this.zzpB.zzoy & (this.zzpB.zzlP ^ -1);
        this.zzpB.zzoy = this.zzpB.zznM ^ this.zzpB.zzoy;
        this.zzpB.zzoy = this.zzpB.zzmn & (this.zzpB.zzoy ^ -1);
        this.zzpB.zzoy = this.zzpB.zzma ^ this.zzpB.zzoy;
        this.zzpB.zzoy = this.zzpB.zzmf & this.zzpB.zzoy;
        this.zzpB.zzoy = this.zzpB.zznu ^ this.zzpB.zzoy;
        this.zzpB.zzmA = this.zzpB.zzoy ^ this.zzpB.zzmA;
        // zzmA has just changed, and what follows is built from zzmA with zzlU, zzmW, zzmQ, zzmY
        // and zzmk. Most of these words are not written again until zzmc is updated, where each is
        // masked by zzmc. zzoD here equals zzmA & zzlU: zzmA=1100 and zzlU=1010 give zzoA=0100 and
        // zzoD=1000.
        this.zzpB.zzoy = this.zzpB.zzmQ ^ this.zzpB.zzmA;
        this.zzpB.zznu = this.zzpB.zzoy & (this.zzpB.zzmY ^ -1);
        this.zzpB.zzma = this.zzpB.zzmW & this.zzpB.zzmA;
        this.zzpB.zznM = this.zzpB.zzlU ^ this.zzpB.zzmA;
        this.zzpB.zznV = this.zzpB.zznM ^ this.zzpB.zzmW;
        this.zzpB.zznI = this.zzpB.zzmW & (this.zzpB.zznM ^ -1);
        this.zzpB.zznI = this.zzpB.zzlU ^ this.zzpB.zznI;
        this.zzpB.zzod = this.zzpB.zzmA | this.zzpB.zzmQ;
        this.zzpB.zzoC = this.zzpB.zzmY | this.zzpB.zzmA;
        this.zzpB.zzoA = this.zzpB.zzmA & (this.zzpB.zzlU ^ -1);
        this.zzpB.zzma = this.zzpB.zzoA ^ this.zzpB.zzma;
        this.zzpB.zznL = this.zzpB.zzmW & this.zzpB.zzoA;
        this.zzpB.zznL = this.zzpB.zzmA ^ this.zzpB.zznL;
        this.zzpB.zznP = this.zzpB.zzmW & (this.zzpB.zzoA ^ -1);
        this.zzpB.zznP = this.zzpB.zzlU ^ this.zzpB.zznP;
        this.zzpB.zznP = this.zzpB.zzmk & this.zzpB.zznP;
        this.zzpB.zzoD = this.zzpB.zzmA & (this.zzpB.zzoA ^ -1);
        this.zzpB.zzoE = this.zzpB.zzlU & this.zzpB.zzmA;
        this.zzpB.zzoE = this.zzpB.zzmW & this.zzpB.zzoE;
        // zzoF is zzlU & ~zzmA and seeds several masks. zzoG, zzoH and zzoM all start from zzmW &
        // ~zzoF, and zzoJ and zzoI both start from zzmW & zzoI; each copy then takes its own path.
        this.zzpB.zzoF = this.zzpB.zzlU & (this.zzpB.zzmA ^ -1);
        this.zzpB.zzoG = this.zzpB.zzmW & (this.zzpB.zzoF ^ -1);
        this.zzpB.zzoG = this.zzpB.zznM ^ this.zzpB.zzoG;
        this.zzpB.zzoH = this.zzpB.zzmW & (this.zzpB.zzoF ^ -1);
        this.zzpB.zzoI = this.zzpB.zzmA | this.zzpB.zzoF;
        this.zzpB.zzoJ = this.zzpB.zzmW & this.zzpB.zzoI;
        this.zzpB.zzoI = this.zzpB.zzmW & this.zzpB.zzoI;
        this.zzpB.zzoI = this.zzpB.zzoA ^ this.zzpB.zzoI;
        this.zzpB.zzoI = this.zzpB.zzmk & this.zzpB.zzoI;
        this.zzpB.zzoK = this.zzpB.zzmW & this.zzpB.zzoF;
        this.zzpB.zzoK = this.zzpB.zzmk & (this.zzpB.zzoK ^ -1);
        // Through the XOR form, zzoL becomes zzoF & ~zzmW and zzoM becomes zzoF | zzmW. With
        // zzoF=1100 and zzmW=1010, zzoL is 1100 ^ 1000 = 0100 and zzoM is 1100 ^ 0010 = 1110.
        this.zzpB.zzoL = this.zzpB.zzmW & this.zzpB.zzoF;
        this.zzpB.zzoL = this.zzpB.zzoF ^ this.zzpB.zzoL;
        this.zzpB.zzoL = this.zzpB.zzmk & (this.zzpB.zzoL ^ -1);
        this.zzpB.zzoM = this.zzpB.zzmW & (this.zzpB.zzoF ^ -1);
        this.zzpB.zzoM = this.zzpB.zzoF ^ this.zzpB.zzoM;
        this.zzpB.zzoN = this.zzpB.zzmW & this.zzpB.zzoF;
        this.zzpB.zzoN = this.zzpB.zznM ^ this.zzpB.zzoN;
        this.zzpB.zznM = this.zzpB.zzmW & this.zzpB.zzoF;
        this.zzpB.zznM = this.zzpB.zzoD ^ this.zzpB.zznM;
        // zzoD's earlier value has already been used to form zznM. It now becomes zzmA ^ (zzmW &
        // zzmA), which is zzmA & ~zzmW, and is then masked by zzmk.
        this.zzpB.zzoD = this.zzpB.zzmW & this.zzpB.zzmA;
        this.zzpB.zzoD = this.zzpB.zzmA ^ this.zzpB.zzoD;
        this.zzpB.zzoD = this.zzpB.zzmk & this.zzpB.zzoD;
        this.zzpB.zzoO = this.zzpB.zzlU | this.zzpB.zzmA;
        this.zzpB.zzoH = this.zzpB.zzoO ^ this.zzpB.zzoH;
        this.zzpB.zzoO = this.zzpB.zzmW & (this.zzpB.zzoO ^ -1);
        this.zzpB.zzoO = this.zzpB.zzmA ^ this.zzpB.zzoO;
        // zzni reads its old value, masked by zzmv, before zzmS is updated from it, and zzni is
        // then reused for a different mask. The long run that follows builds words from the new
        // zzmS with zzmw, zzmo and zzlQ.
        this.zzpB.zzni = this.zzpB.zzni & this.zzpB.zzmv;
        this.zzpB.zzni = this.zzpB.zznF ^ this.zzpB.zzni;
        this.zzpB.zzmS = this.zzpB.zzni ^ this.zzpB.zzmS;
        this.zzpB.zznp = this.zzpB.zzmS | this.zzpB.zznp;
        this.zzpB.zznp = this.zzpB.zznl ^ this.zzpB.zznp;
        this.zzpB.zzni = this.zzpB.zzmS & (this.zzpB.zzmw ^ -1);
        // zznF becomes zzni ^ (zzni & ~zzmo), which is zzni & zzmo. zzoP takes it ORed with zzlQ
        // before zzni is replaced by zzmo | zzni.
        this.zzpB.zznF = this.zzpB.zzni & (this.zzpB.zzmo ^ -1);
        this.zzpB.zznF = this.zzpB.zzni ^ this.zzpB.zznF;
        this.zzpB.zzoP = this.zzpB.zznF | this.zzpB.zzlQ;
        this.zzpB.zzni = this.zzpB.zzmo | this.zzpB.zzni;
        this.zzpB.zzni = this.zzpB.zzmS ^ this.zzpB.zzni;
        this.zzpB.zzni = this.zzpB.zzlQ & (this.zzpB.zzni ^ -1);
        // zznB, zznd, zzne and zzop all read the values they got in the zzmC group before being
        // rebuilt with zzmS, so that group has to run before this one.
        this.zzpB.zznB = this.zzpB.zzmS & (this.zzpB.zznB ^ -1);
        this.zzpB.zznB = this.zzpB.zzne ^ this.zzpB.zznB;
        this.zzpB.zznB = this.zzpB.zzlQ & this.zzpB.zznB;
        this.zzpB.zznd = this.zzpB.zzmS & (this.zzpB.zznd ^ -1);
        this.zzpB.zznd = this.zzpB.zznl ^ this.zzpB.zznd;
        this.zzpB.zznB = this.zzpB.zznd ^ this.zzpB.zznB;
        this.zzpB.zzne = this.zzpB.zzmS & (this.zzpB.zzmK ^ -1);
        this.zzpB.zzne = this.zzpB.zznX ^ this.zzpB.zzne;
        this.zzpB.zzne = this.zzpB.zzne ^ this.zzpB.zzlQ;
        // zzos still holds zzmC | zzmu from the zzmC group and is combined here with zznx, which
        // is zzop ^ zzmC. Only after that is zzos overwritten with its zzmS-masked form.
        this.zzpB.zzoQ = this.zzpB.zzos & (this.zzpB.zzmS ^ -1);
        this.zzpB.zzoQ = this.zzpB.zznx ^ this.zzpB.zzoQ;
        this.zzpB.zzos = this.zzpB.zzmS & this.zzpB.zzos;
        this.zzpB.zzos = this.zzpB.zznS ^ this.zzpB.zzos;
        this.zzpB.zznZ = this.zzpB.zznZ & this.zzpB.zzmS;
        this.zzpB.zznZ = this.zzpB.zznA ^ this.zzpB.zznZ;
        this.zzpB.zznZ = this.zzpB.zzlQ | this.zzpB.zznZ;
        this.zzpB.zznZ = this.zzpB.zzoQ ^ this.zzpB.zznZ;
        this.zzpB.zznx = this.zzpB.zzmS & this.zzpB.zznx;
        this.zzpB.zznx = this.zzpB.zznU ^ this.zzpB.zznx;
        this.zzpB.zznx = this.zzpB.zznx & (this.zzpB.zzlQ ^ -1);
        // zznU is set from zzmS | zzlQ and zznF. It is not read again until it is ORed with zzmg
        // on the way to updating zzmz.
        this.zzpB.zznU = this.zzpB.zzmS | this.zzpB.zzlQ;
        this.zzpB.zznU = this.zzpB.zznF ^ this.zzpB.zznU;
        this.zzpB.zzop = this.zzpB.zzop & this.zzpB.zzmS;
        this.zzpB.zzop = this.zzpB.zzlQ | this.zzpB.zzop;
        this.zzpB.zzop = this.zzpB.zzos ^ this.zzpB.zzop;
        this.zzpB.zzop = this.zzpB.zzmm | this.zzpB.zzop;
        this.zzpB.zzop = this.zzpB.zznB ^ this.zzpB.zzop;
        this.zzpB.zzmx = this.zzpB.zzop ^ this.zzpB.zzmx;
        // zzop is reused as zzmw & zzmS. zznB, zzos, zzoQ and zznF all get zzop & ~zzmo and then
        // take separate paths, so each copy has its own later reader.
        this.zzpB.zzop = this.zzpB.zzmw & this.zzpB.zzmS;
        this.zzpB.zznB = this.zzpB.zzop & (this.zzpB.zzmo ^ -1);
        this.zzpB.zzos = this.zzpB.zzop & (this.zzpB.zzmo ^ -1);
        this.zzpB.zzoQ = this.zzpB.zzop & (this.zzpB.zzmo ^ -1);
        this.zzpB.zzoQ = this.zzpB.zzoQ & (this.zzpB.zzlQ ^ -1);
        this.zzpB.zzoQ = this.zzpB.zznF ^ this.zzpB.zzoQ;
        this.zzpB.zznF = this.zzpB.zzop & (this.zzpB.zzmo ^ -1);
        // zznA is rebuilt as zzmS ^ zzmw; zzmS=1100 and zzmw=1010 give 0110. zzoR = zznA & ~zzmo
        // then removes any zzmo bits from it.
        this.zzpB.zznA = this.zzpB.zzmS ^ this.zzpB.zzmw;
        this.zzpB.zznB = this.zzpB.zznA ^ this.zzpB.zznB;
        this.zzpB.zznB = this.zzpB.zzlQ & this.zzpB.zznB;
        this.zzpB.zzoR = this.zzpB.zznA & (this.zzpB.zzmo ^ -1);
        this.zzpB.zzoS = this.zzpB.zznA ^ this.zzpB.zzmo;
        this.zzpB.zzni = this.zzpB.zzoS ^ this.zzpB.zzni;
        // zzoS is first zznS ^ (zznR & zzmS) and is then replaced by zzmw & ~zzmS. zznR reads its
        // zzmC-group value twice before it too is replaced.
        this.zzpB.zzoS = this.zzpB.zznR & this.zzpB.zzmS;
        this.zzpB.zzoS = this.zzpB.zznS ^ this.zzpB.zzoS;
        this.zzpB.zznR = this.zzpB.zznR & this.zzpB.zzmS;
        this.zzpB.zznR = this.zzpB.zznr ^ this.zzpB.zznR;
        this.zzpB.zznR = this.zzpB.zznR | this.zzpB.zzlQ;
        this.zzpB.zznR = this.zzpB.zzoS ^ this.zzpB.zznR;
        this.zzpB.zznR = this.zzpB.zznR & (this.zzpB.zzmm ^ -1);
        // zznr becomes zzmw & ~(zzmw & ~zzmS), which is zzmw & zzmS. With zzmw=1010 and zzmS=1100,
        // zzoS=0010 and zznr=1000.
        this.zzpB.zzoS = this.zzpB.zzmw & (this.zzpB.zzmS ^ -1);
        this.zzpB.zznr = this.zzpB.zzmw & (this.zzpB.zzoS ^ -1);
        this.zzpB.zzou = this.zzpB.zznr ^ this.zzpB.zzou;
        // zzos is folded into zznS and into zzor, which still holds zzlQ & ~zzmw, before zzos is
        // overwritten again with zzmo | zznr.
        this.zzpB.zzos = this.zzpB.zznr ^ this.zzpB.zzos;
        this.zzpB.zznS = this.zzpB.zzlQ & (this.zzpB.zzos ^ -1);
        this.zzpB.zzor = this.zzpB.zzos ^ this.zzpB.zzor;
        this.zzpB.zzos = this.zzpB.zzmo | this.zzpB.zznr;
        this.zzpB.zzos = this.zzpB.zznA ^ this.zzpB.zzos;
        this.zzpB.zznB = this.zzpB.zzos ^ this.zzpB.zznB;
        this.zzpB.zzos = this.zzpB.zzmo | this.zzpB.zznr;
        this.zzpB.zzos = this.zzpB.zzmw ^ this.zzpB.zzos;
        this.zzpB.zzos = this.zzpB.zzlQ & (this.zzpB.zzos ^ -1);
        this.zzpB.zzos = this.zzpB.zzou ^ this.zzpB.zzos;
        this.zzpB.zznr = this.zzpB.zzmo | this.zzpB.zznr;
        this.zzpB.zznr = this.zzpB.zzop ^ this.zzpB.zznr;
        this.zzpB.zzns = this.zzpB.zznr ^ this.zzpB.zzns;
        this.zzpB.zzop = this.zzpB.zzoS & (this.zzpB.zzmo ^ -1);
        this.zzpB.zzop = this.zzpB.zzmw ^ this.zzpB.zzop;
        this.zzpB.zzou = this.zzpB.zzlQ | this.zzpB.zzop;
        this.zzpB.zzou = this.zzpB.zzmw ^ this.zzpB.zzou;
        this.zzpB.zzop = this.zzpB.zzlQ & this.zzpB.zzop;
        this.zzpB.zzoT = this.zzpB.zzoS ^ this.zzpB.zzmo;
        this.zzpB.zznf = this.zzpB.zzoT ^ this.zzpB.zznf;
        this.zzpB.zzoT = this.zzpB.zzmo | this.zzpB.zzoS;
        this.zzpB.zzoT = this.zzpB.zznA ^ this.zzpB.zzoT;
        this.zzpB.zznA = this.zzpB.zzlQ & this.zzpB.zzoT;
        this.zzpB.zznA = this.zzpB.zzlY | this.zzpB.zznA;
        this.zzpB.zzop = this.zzpB.zzoT ^ this.zzpB.zzop;
        // zznt still holds its zzmC-group value and is extended with zzmS, zznX and zzlQ, then
        // XORed with zznd and zznR to update zzlN. zzlN therefore draws on both the zzmC and the
        // zzmS groups.
        this.zzpB.zznt = this.zzpB.zzmS | this.zzpB.zznt;
        this.zzpB.zznt = this.zzpB.zznX ^ this.zzpB.zznt;
        this.zzpB.zznt = this.zzpB.zznt & (this.zzpB.zzlQ ^ -1);
        this.zzpB.zznt = this.zzpB.zznd ^ this.zzpB.zznt;
        this.zzpB.zznR = this.zzpB.zznt ^ this.zzpB.zznR;
        this.zzpB.zzlN = this.zzpB.zznR ^ this.zzpB.zzlN;
        this.zzpB.zznR = this.zzpB.zzmo | this.zzpB.zzmS;
        this.zzpB.zznR = this.zzpB.zzoS ^ this.zzpB.zznR;
        this.zzpB.zzoS = this.zzpB.zzmS | this.zzpB.zzmw;
        this.zzpB.zznF = this.zzpB.zzoS ^ this.zzpB.zznF;
        this.zzpB.zznS = this.zzpB.zznF ^ this.zzpB.zznS;
        this.zzpB.zzoP = this.zzpB.zzoS ^ this.zzpB.zzoP;
        this.zzpB.zzoR = this.zzpB.zzoS ^ this.zzpB.zzoR;
        this.zzpB.zzoR = this.zzpB.zzlQ & (this.zzpB.zzoR ^ -1);
        this.zzpB.zzoR = this.zzpB.zznr ^ this.zzpB.zzoR;
        this.zzpB.zzoS = this.zzpB.zzlQ & (this.zzpB.zzoS ^ -1);
        this.zzpB.zzoS = this.zzpB.zznR ^ this.zzpB.zzoS;
        // zzng and zznO also carry values from the zzmC group. Each is extended with zzmS and zzlQ
        // and combined with zzmm, ending in the update of zzmb and in zznO being XORed with zzmf.
        this.zzpB.zzng = this.zzpB.zzng & this.zzpB.zzmS;
        this.zzpB.zznx = this.zzpB.zzng ^ this.zzpB.zznx;
        this.zzpB.zznx = this.zzpB.zzmm | this.zzpB.zznx;
        this.zzpB.zznx = this.zzpB.zzne ^ this.zzpB.zznx;
        this.zzpB.zzmb = this.zzpB.zznx ^ this.zzpB.zzmb;
        this.zzpB.zznO = this.zzpB.zznO & (this.zzpB.zzmS ^ -1);
        this.zzpB.zznO = this.zzpB.zznl ^ this.zzpB.zznO;
        this.zzpB.zznO = this.zzpB.zznO & (this.zzpB.zzlQ ^ -1);
        this.zzpB.zznO = this.zzpB.zznp ^ this.zzpB.zznO;
        this.zzpB.zznO = this.zzpB.zznO & (this.zzpB.zzmm ^ -1);
        this.zzpB.zznO = this.zzpB.zznZ ^ this.zzpB.zznO;
        // This is the last read of the old zzmf before it is overwritten below, so this step must
        // stay above that reassignment.
        this.zzpB.zznO = this.zzpB.zznO ^ this.zzpB.zzmf;
        // zznZ is zzlX & zzmv, and zznp then becomes zzlX & ~zznZ, which is zzlX & ~zzmv. zzok
        // still holds zzmR & zzmv & ~zzlX from above and is XORed with zznZ here.
        this.zzpB.zznZ = this.zzpB.zzlX & this.zzpB.zzmv;
        this.zzpB.zznp = this.zzpB.zzlX & (this.zzpB.zznZ ^ -1);
        this.zzpB.zznp = this.zzpB.zzmR & (this.zzpB.zznp ^ -1);
        this.zzpB.zznp = this.zzpB.zznC ^ this.zzpB.zznp;
        this.zzpB.zznp = this.zzpB.zzlP & (this.zzpB.zznp ^ -1);
        this.zzpB.zznp = this.zzpB.zzmn & (this.zzpB.zznp ^ -1);
        this.zzpB.zzok = this.zzpB.zznZ ^ this.zzpB.zzok;
        this.zzpB.zzok = this.zzpB.zzlP | this.zzpB.zzok;
        this.zzpB.zzok = this.zzpB.zzmv ^ this.zzpB.zzok;
        this.zzpB.zznH = this.zzpB.zzok ^ this.zzpB.zznH;
        this.zzpB.zznH = this.zzpB.zzmf & (this.zzpB.zznH ^ -1);
        // zzmf is overwritten with a temporary built from zzmR, zznZ, zzlP and zznq, which then
        // feeds zznp, zznJ and the update of zzmG. Every read of the previous zzmf lies above this
        // line.
        this.zzpB.zzmf = this.zzpB.zzmR & (this.zzpB.zznZ ^ -1);
        this.zzpB.zzmf = this.zzpB.zzlP & (this.zzpB.zzmf ^ -1);
        this.zzpB.zzmf = this.zzpB.zznq ^ this.zzpB.zzmf;
        this.zzpB.zznp = this.zzpB.zzmf ^ this.zzpB.zznp;
        this.zzpB.zznJ = this.zzpB.zznp ^ this.zzpB.zznJ;
        // zznJ is zzlU & ~zzmG, and zzok below becomes zzlU & ~zznJ, which is zzlU & zzmG. For
        // example, zzlU=1100 and zzmG=1010 give zznJ=0100 and zzok=1000. From these, a long run
        // builds masks of zzmq and zzmO.
        this.zzpB.zzmG = this.zzpB.zznJ ^ this.zzpB.zzmG;
        this.zzpB.zznJ = this.zzpB.zzlU & (this.zzpB.zzmG ^ -1);
        this.zzpB.zznp = this.zzpB.zzmq & this.zzpB.zznJ;
        this.zzpB.zzmf = this.zzpB.zzmq & (this.zzpB.zznJ ^ -1);
        this.zzpB.zzmf = this.zzpB.zzmf & (this.zzpB.zzmO ^ -1);
        this.zzpB.zznq = this.zzpB.zzmq & this.zzpB.zznJ;
        this.zzpB.zznj = this.zzpB.zznq ^ this.zzpB.zznj;
        this.zzpB.zzok = this.zzpB.zzlU & (this.zzpB.zznJ ^ -1);
        this.zzpB.zznC = this.zzpB.zzmq & (this.zzpB.zzok ^ -1);
        this.zzpB.zznn = this.zzpB.zzok ^ this.zzpB.zznn;
        this.zzpB.zznl = this.zzpB.zzmO | this.zzpB.zzok;
        this.zzpB.zznl = this.zzpB.zzok ^ this.zzpB.zznl;
        this.zzpB.zznx = this.zzpB.zzok & (this.zzpB.zzmO ^ -1);
        this.zzpB.zzok = this.zzpB.zzmq & (this.zzpB.zzok ^ -1);
        this.zzpB.zzne = this.zzpB.zzmq & (this.zzpB.zznJ ^ -1);
        this.zzpB.zznv = this.zzpB.zznJ ^ this.zzpB.zznv;
        this.zzpB.zzng = this.zzpB.zznv & (this.zzpB.zzmO ^ -1);
        // zznR is zzmG ^ zzlU. zzok becomes zznR ^ zzok, where zzok holds zzmq & ~(zzlU & zzmG) at
        // this point, and is then replaced by zzmq & ~zznR.
        this.zzpB.zznR = this.zzpB.zzmG ^ this.zzpB.zzlU;
        this.zzpB.zzok = this.zzpB.zznR ^ this.zzpB.zzok;
        this.zzpB.zznx = this.zzpB.zzok ^ this.zzpB.zznx;
        this.zzpB.zzok = this.zzpB.zzmq & (this.zzpB.zznR ^ -1);
        this.zzpB.zznr = this.zzpB.zzmq & this.zzpB.zzmG;
        this.zzpB.zznr = this.zzpB.zznR ^ this.zzpB.zznr;
        this.zzpB.zznr = this.zzpB.zznr ^ this.zzpB.zzmO;
        this.zzpB.zznF = this.zzpB.zzmG & this.zzpB.zzlU;
        this.zzpB.zznt = this.zzpB.zzmq & this.zzpB.zznF;
        this.zzpB.zznC = this.zzpB.zznF ^ this.zzpB.zznC;
        this.zzpB.zznC = this.zzpB.zznC & (this.zzpB.zzmO ^ -1);
        this.zzpB.zznC = this.zzpB.zznq ^ this.zzpB.zznC;
        this.zzpB.zznF = this.zzpB.zzmq & this.zzpB.zznF;
        this.zzpB.zznq = this.zzpB.zzlU | this.zzpB.zzmG;
        this.zzpB.zznp = this.zzpB.zznq ^ this.zzpB.zznp;
        this.zzpB.zznt = this.zzpB.zznq ^ this.zzpB.zznt;
        this.zzpB.zznt = this.zzpB.zzmO & (this.zzpB.zznt ^ -1);
        this.zzpB.zznt = this.zzpB.zznv ^ this.zzpB.zznt;
        this.zzpB.zznv = this.zzpB.zzmq & (this.zzpB.zznq ^ -1);
        // zznd is zzmG & ~zzlU, the mirror of zznJ. Its masked forms feed zznX and zzmf, and at
        // the end of the run zznd is rebuilt as zznJ ^ (zzmq & ~zznd) and folded into zzol.
        this.zzpB.zznd = this.zzpB.zzmG & (this.zzpB.zzlU ^ -1);
        this.zzpB.zznX = this.zzpB.zzmq & this.zzpB.zznd;
        this.zzpB.zznX = this.zzpB.zznR ^ this.zzpB.zznX;
        this.zzpB.zzmf = this.zzpB.zznX ^ this.zzpB.zzmf;
        this.zzpB.zznX = this.zzpB.zzmq & this.zzpB.zznd;
        this.zzpB.zznX = this.zzpB.zznq ^ this.zzpB.zznX;
        this.zzpB.zznX = this.zzpB.zzmO & (this.zzpB.zznX ^ -1);
        this.zzpB.zznq = this.zzpB.zzlU | this.zzpB.zznd;
        this.zzpB.zzok = this.zzpB.zznq ^ this.zzpB.zzok;
        this.zzpB.zzng = this.zzpB.zzok ^ this.zzpB.zzng;
        this.zzpB.zznv = this.zzpB.zznq ^ this.zzpB.zznv;
        this.zzpB.zzok = this.zzpB.zznv & (this.zzpB.zzmO ^ -1);
        this.zzpB.zzok = this.zzpB.zznp ^ this.zzpB.zzok;
        this.zzpB.zznX = this.zzpB.zznv ^ this.zzpB.zznX;
        this.zzpB.zzne = this.zzpB.zznq ^ this.zzpB.zzne;
        this.zzpB.zzne = this.zzpB.zzne & (this.zzpB.zzmO ^ -1);
        this.zzpB.zzne = this.zzpB.zznF ^ this.zzpB.zzne;
        this.zzpB.zznd = this.zzpB.zzmq & (this.zzpB.zznd ^ -1);
        this.zzpB.zznd = this.zzpB.zznJ ^ this.zzpB.zznd;
        this.zzpB.zzol = this.zzpB.zznd ^ this.zzpB.zzol;
        // zznZ still holds zzlX & zzmv and is masked here by NOT zzmR. The chain through zzot,
        // zzny and zznH, each still holding a value from the zzmv group, ends in the update of
        // zzmE.
        this.zzpB.zznZ = this.zzpB.zzmR & (this.zzpB.zznZ ^ -1);
        this.zzpB.zznZ = this.zzpB.zznb ^ this.zzpB.zznZ;
        this.zzpB.zzot = this.zzpB.zznZ ^ this.zzpB.zzot;
        this.zzpB.zzny = this.zzpB.zzot ^ this.zzpB.zzny;
        this.zzpB.zznH = this.zzpB.zzny ^ this.zzpB.zznH;
        this.zzpB.zzmE = this.zzpB.zznH ^ this.zzpB.zzmE;
        // With zzmE fresh, this run masks zznm, zzoc, zzlS, zznh, zzow and zzmM by zzmE and then
        // by zzmo and zzmw. zznm, zzoc, zznh, zzow and zznw still hold the values built just after
        // zzlS was updated; none of them is written between there and here.
        this.zzpB.zznH = this.zzpB.zzmE & this.zzpB.zznm;
        this.zzpB.zznH = this.zzpB.zzmo | this.zzpB.zznH;
        this.zzpB.zzny = this.zzpB.zzmE & this.zzpB.zznm;
        this.zzpB.zzny = this.zzpB.zznw ^ this.zzpB.zzny;
        this.zzpB.zzot = this.zzpB.zzmE & (this.zzpB.zzoc ^ -1);
        this.zzpB.zzot = this.zzpB.zzot & (this.zzpB.zzmo ^ -1);
        this.zzpB.zznZ = this.zzpB.zzmE & this.zzpB.zzlS;
        this.zzpB.zznZ = this.zzpB.zzmM ^ this.zzpB.zznZ;
        this.zzpB.zznZ = this.zzpB.zznZ & (this.zzpB.zzmo ^ -1);
        this.zzpB.zznb = this.zzpB.zzmE & (this.zzpB.zznh ^ -1);
        this.zzpB.zznb = this.zzpB.zzlS ^ this.zzpB.zznb;
        this.zzpB.zznJ = this.zzpB.zzmE & this.zzpB.zzow;
        this.zzpB.zznJ = this.zzpB.zznJ & (this.zzpB.zzmo ^ -1);
        this.zzpB.zznJ = this.zzpB.zzny ^ this.zzpB.zznJ;
        this.zzpB.zznJ = this.zzpB.zznJ | this.zzpB.zzmw;
        this.zzpB.zzny = this.zzpB.zzmE & this.zzpB.zzow;
        this.zzpB.zzny = this.zzpB.zznw ^ this.zzpB.zzny;
        this.zzpB.zzny = this.zzpB.zzmo & (this.zzpB.zzny ^ -1);
        this.zzpB.zznh = this.zzpB.zzmE & (this.zzpB.zznh ^ -1);
        this.zzpB.zznh = this.zzpB.zznm ^ this.zzpB.zznh;
        this.zzpB.zznF = this.zzpB.zzmE & (this.zzpB.zzow ^ -1);
        // zznK still holds zzmM & ~zzlS from the zzlS group. It is masked here by NOT zzmE and
        // rebuilt through zzmo, zzmM and zzmw before being combined with zznT.
        this.zzpB.zznK = this.zzpB.zzmE & (this.zzpB.zznK ^ -1);
        this.zzpB.zznK = this.zzpB.zzlS ^ this.zzpB.zznK;
        this.zzpB.zznK = this.zzpB.zzmo | this.zzpB.zznK;
        this.zzpB.zznK = this.zzpB.zzmM ^ this.zzpB.zznK;
        this.zzpB.zznK = this.zzpB.zznK & (this.zzpB.zzmw ^ -1);
        this.zzpB.zznq = this.zzpB.zzmE & this.zzpB.zzlS;
        this.zzpB.zznq = this.zzpB.zzoc ^ this.zzpB.zznq;
        this.zzpB.zznv = this.zzpB.zzmo & (this.zzpB.zznq ^ -1);
        this.zzpB.zznq = this.zzpB.zzmo & this.zzpB.zznq;
        // zznw is XORed with zzmE in place, and the new value feeds zznq, zznp and zznR. zznq
        // still holds its zzoc-based word, masked by zzmo, when it is XORed here.
        this.zzpB.zznw = this.zzpB.zznw ^ this.zzpB.zzmE;
        this.zzpB.zznq = this.zzpB.zznw ^ this.zzpB.zznq;
        this.zzpB.zznp = this.zzpB.zznw & (this.zzpB.zzmo ^ -1);
        this.zzpB.zznR = this.zzpB.zzmo | this.zzpB.zznw;
        this.zzpB.zznR = this.zzpB.zznb ^ this.zzpB.zznR;
        this.zzpB.zznb = this.zzpB.zzmE & this.zzpB.zzoc;
        this.zzpB.zzoT = this.zzpB.zznb & (this.zzpB.zzmo ^ -1);
        this.zzpB.zzoT = this.zzpB.zznF ^ this.zzpB.zzoT;
        this.zzpB.zzoT = this.zzpB.zzmU | this.zzpB.zzoT;
        this.zzpB.zznb = this.zzpB.zznb & (this.zzpB.zzmo ^ -1);
        this.zzpB.zznb = this.zzpB.zzmM ^ this.zzpB.zznb;
        this.zzpB.zznb = this.zzpB.zznb & (this.zzpB.zzmw ^ -1);
        this.zzpB.zzoc = this.zzpB.zzmE & this.zzpB.zzoc;
        this.zzpB.zzoc = this.zzpB.zznm ^ this.zzpB.zzoc;
        this.zzpB.zznm = this.zzpB.zzoc & (this.zzpB.zzmo ^ -1);
        this.zzpB.zznm = this.zzpB.zznw ^ this.zzpB.zznm;
        this.zzpB.zznb = this.zzpB.zznm ^ this.zzpB.zznb;
        this.zzpB.zznH = this.zzpB.zzoc ^ this.zzpB.zznH;
        this.zzpB.zznJ = this.zzpB.zznH ^ this.zzpB.zznJ;
        this.zzpB.zzoT = this.zzpB.zznJ ^ this.zzpB.zzoT;
        // zzmh is updated and immediately masked against zzmx. zzoT and zznH get zzmx & ~zzmh and
        // zznJ gets zzmx & zzmh, so zzoT | zznJ equals zzmx. All three are held unchanged until
        // zzmp is updated further down.
        this.zzpB.zzmh = this.zzpB.zzoT ^ this.zzpB.zzmh;
        this.zzpB.zzoT = this.zzpB.zzmx & (this.zzpB.zzmh ^ -1);
        this.zzpB.zznJ = this.zzpB.zzmx & this.zzpB.zzmh;
        this.zzpB.zznH = this.zzpB.zzmx & (this.zzpB.zzmh ^ -1);
        this.zzpB.zzny = this.zzpB.zzoc ^ this.zzpB.zzny;
        this.zzpB.zzny = this.zzpB.zzmw | this.zzpB.zzny;
        this.zzpB.zzny = this.zzpB.zznq ^ this.zzpB.zzny;
        this.zzpB.zznq = this.zzpB.zzmE & this.zzpB.zzmM;
        this.zzpB.zznq = this.zzpB.zzlS ^ this.zzpB.zznq;
        this.zzpB.zznT = this.zzpB.zznq ^ this.zzpB.zznT;
        this.zzpB.zznK = this.zzpB.zznT ^ this.zzpB.zznK;
        // zznT is zzow ^ zzmE. One chain from it is ORed with zzmU and XORed with zzmR, ending in
        // zznv. The other is masked by NOT zzmU and ends in the update of zzlT.
        this.zzpB.zznT = this.zzpB.zzow ^ this.zzpB.zzmE;
        this.zzpB.zznv = this.zzpB.zznT ^ this.zzpB.zznv;
        this.zzpB.zznv = this.zzpB.zznv & (this.zzpB.zzmw ^ -1);
        this.zzpB.zznv = this.zzpB.zzot ^ this.zzpB.zznv;
        this.zzpB.zznv = this.zzpB.zznv | this.zzpB.zzmU;
        this.zzpB.zznv = this.zzpB.zznb ^ this.zzpB.zznv;
        this.zzpB.zznv = this.zzpB.zznv ^ this.zzpB.zzmR;
        this.zzpB.zznZ = this.zzpB.zznT ^ this.zzpB.zznZ;
        this.zzpB.zznZ = this.zzpB.zznZ | this.zzpB.zzmw;
        this.zzpB.zznZ = this.zzpB.zznR ^ this.zzpB.zznZ;
        this.zzpB.zznZ = this.zzpB.zznZ & (this.zzpB.zzmU ^ -1);
        this.zzpB.zznZ = this.zzpB.zzny ^ this.zzpB.zznZ;
        this.zzpB.zzlT = this.zzpB.zznZ ^ this.zzpB.zzlT;
        this.zzpB.zznZ = this.zzpB.zzmE & (this.zzpB.zzlS ^ -1);
        this.zzpB.zznZ = this.zzpB.zzow ^ this.zzpB.zznZ;
        this.zzpB.zznp = this.zzpB.zznZ ^ this.zzpB.zznp;
        this.zzpB.zznp = this.zzpB.zznp | this.zzpB.zzmw;
        this.zzpB.zznp = this.zzpB.zznh ^ this.zzpB.zznp;
        this.zzpB.zznp = this.zzpB.zznp | this.zzpB.zzmU;
        this.zzpB.zznp = this.zzpB.zznK ^ this.zzpB.zznp;
        this.zzpB.zzmH = this.zzpB.zznp ^ this.zzpB.zzmH;
        // zzoe reads its old value, masked by zzmv, and updates zzmI. zzom still holds the
        // zzmU-based word from near the start of the method and is combined here with zzov to
        // update zzmJ.
        this.zzpB.zzoe = this.zzpB.zzmv & (this.zzpB.zzoe ^ -1);
        this.zzpB.zzoe = this.zzpB.zzog ^ this.zzpB.zzoe;
        this.zzpB.zzmI = this.zzpB.zzoe ^ this.zzpB.zzmI;
        this.zzpB.zzom = this.zzpB.zzov ^ this.zzpB.zzom;
        this.zzpB.zzmJ = this.zzpB.zzom ^ this.zzpB.zzmJ;
        // With zzmJ fresh, zzom is reused as zzmB ^ zzmJ and seeds, with zzmt, zzlP, zzml and
        // zzmR, the chain that ends in zzmg. zzov is reused as well, since its old value was used
        // by the zzmJ update just above.
        this.zzpB.zzom = this.zzpB.zzmB ^ this.zzpB.zzmJ;
        this.zzpB.zzov = this.zzpB.zzmt & this.zzpB.zzom;
        this.zzpB.zzov = this.zzpB.zzlP & this.zzpB.zzov;
        this.zzpB.zzov = this.zzpB.zznz ^ this.zzpB.zzov;
        this.zzpB.zzoe = this.zzpB.zzmt & this.zzpB.zzom;
        this.zzpB.zzog = this.zzpB.zzom ^ this.zzpB.zzmt;
        this.zzpB.zzmZ = this.zzpB.zzog ^ this.zzpB.zzmZ;
        this.zzpB.zzog = this.zzpB.zzlP & (this.zzpB.zzog ^ -1);
        this.zzpB.zzog = this.zzpB.zznG ^ this.zzpB.zzog;
        this.zzpB.zzog = this.zzpB.zzog & (this.zzpB.zzml ^ -1);
        this.zzpB.zzog = this.zzpB.zzmJ ^ this.zzpB.zzog;
        this.zzpB.zzog = this.zzpB.zzog & (this.zzpB.zzmR ^ -1);
        this.zzpB.zzoh = this.zzpB.zzmJ ^ this.zzpB.zzoh;
        this.zzpB.zznp = this.zzpB.zzlP & (this.zzpB.zzoh ^ -1);
        this.zzpB.zznp = this.zzpB.zznz ^ this.zzpB.zznp;
        this.zzpB.zznp = this.zzpB.zznp & (this.zzpB.zzml ^ -1);
        this.zzpB.zzoh = this.zzpB.zzlP & this.zzpB.zzoh;
        this.zzpB.zznz = this.zzpB.zzmt & (this.zzpB.zzmJ ^ -1);
        // zznK is zzmB | zzmJ, so zznh becomes zzmJ ^ (zzmt & ~zznK), which is zzmJ | (zzmt &
        // ~zzmB). For example, zzmJ=1000, zzmB=0100 and zzmt=0110 give zznK=1100, a mask of 0010
        // and zznh=1010.
        this.zzpB.zznK = this.zzpB.zzmB | this.zzpB.zzmJ;
        this.zzpB.zznh = this.zzpB.zzmt & (this.zzpB.zznK ^ -1);
        this.zzpB.zznh = this.zzpB.zzmJ ^ this.zzpB.zznh;
        this.zzpB.zznz = this.zzpB.zznK ^ this.zzpB.zznz;
        this.zzpB.zznz = this.zzpB.zzlP & (this.zzpB.zznz ^ -1);
        this.zzpB.zznK = this.zzpB.zzmt & (this.zzpB.zznK ^ -1);
        this.zzpB.zznK = this.zzpB.zzom ^ this.zzpB.zznK;
        this.zzpB.zznK = this.zzpB.zznK & (this.zzpB.zzlP ^ -1);
        // zznZ is zzmJ & ~zzmB, and zzow becomes zzmJ & ~zznZ, which is zzmJ & zzmB. Both feed
        // several terms masked by zzml.
        this.zzpB.zznZ = this.zzpB.zzmJ & (this.zzpB.zzmB ^ -1);
        this.zzpB.zzow = this.zzpB.zzmJ & (this.zzpB.zznZ ^ -1);
        this.zzpB.zzny = this.zzpB.zzmt & (this.zzpB.zznZ ^ -1);
        this.zzpB.zzny = this.zzpB.zzmB ^ this.zzpB.zzny;
        this.zzpB.zzny = this.zzpB.zzlP & (this.zzpB.zzny ^ -1);
        this.zzpB.zzny = this.zzpB.zznh ^ this.zzpB.zzny;
        this.zzpB.zzny = this.zzpB.zzny & (this.zzpB.zzml ^ -1);
        this.zzpB.zznh = this.zzpB.zzmt & this.zzpB.zznZ;
        this.zzpB.zznh = this.zzpB.zznZ ^ this.zzpB.zznh;
        this.zzpB.zzoh = this.zzpB.zznh ^ this.zzpB.zzoh;
        this.zzpB.zzoh = this.zzpB.zzml | this.zzpB.zzoh;
        this.zzpB.zznN = this.zzpB.zznZ ^ this.zzpB.zznN;
        this.zzpB.zznz = this.zzpB.zznN ^ this.zzpB.zznz;
        this.zzpB.zznz = this.zzpB.zznz & (this.zzpB.zzml ^ -1);
        this.zzpB.zznz = this.zzpB.zzov ^ this.zzpB.zznz;
        this.zzpB.zznz = this.zzpB.zznz & (this.zzpB.zzmR ^ -1);
        this.zzpB.zznZ = this.zzpB.zzmt & (this.zzpB.zznZ ^ -1);
        this.zzpB.zznZ = this.zzpB.zzom ^ this.zzpB.zznZ;
        this.zzpB.zzom = this.zzpB.zzlP & (this.zzpB.zznZ ^ -1);
        this.zzpB.zzom = this.zzpB.zznG ^ this.zzpB.zzom;
        this.zzpB.zzom = this.zzpB.zzml & (this.zzpB.zzom ^ -1);
        this.zzpB.zznZ = this.zzpB.zzlP & this.zzpB.zznZ;
        // zznG is read twice above, the second time for zzom, before this line replaces it with
        // zzmB & ~zzmJ. zznN is XORed in place and used once before it is replaced by zzmJ | zznG.
        this.zzpB.zznG = this.zzpB.zzmB & (this.zzpB.zzmJ ^ -1);
        this.zzpB.zzov = this.zzpB.zzlP & this.zzpB.zznG;
        this.zzpB.zzov = this.zzpB.zznG ^ this.zzpB.zzov;
        this.zzpB.zzov = this.zzpB.zzov & (this.zzpB.zzml ^ -1);
        this.zzpB.zznN = this.zzpB.zzmJ | this.zzpB.zznG;
        this.zzpB.zznh = this.zzpB.zzmt & this.zzpB.zznN;
        this.zzpB.zznh = this.zzpB.zznG ^ this.zzpB.zznh;
        this.zzpB.zznh = this.zzpB.zznh & (this.zzpB.zzlP ^ -1);
        this.zzpB.zznh = this.zzpB.zzml | this.zzpB.zznh;
        this.zzpB.zznh = this.zzpB.zzmZ ^ this.zzpB.zznh;
        this.zzpB.zznz = this.zzpB.zznh ^ this.zzpB.zznz;
        // After zzmg is updated, the following groups mask words from the zzmS run by zzmg, mix in
        // zzlY, and fold the results into zzmF, zzml, zzmD and zzmz. For example, zzos ends as
        // zzni ^ (zzos & ~zzmg).
        this.zzpB.zzmg = this.zzpB.zznz ^ this.zzpB.zzmg;
        this.zzpB.zzos = this.zzpB.zzos & (this.zzpB.zzmg ^ -1);
        this.zzpB.zzos = this.zzpB.zzni ^ this.zzpB.zzos;
        this.zzpB.zznA = this.zzpB.zzos ^ this.zzpB.zznA;
        this.zzpB.zzmF = this.zzpB.zznA ^ this.zzpB.zzmF;
        this.zzpB.zzou = this.zzpB.zzmg | this.zzpB.zzou;
        this.zzpB.zzou = this.zzpB.zzop ^ this.zzpB.zzou;
        this.zzpB.zznB = this.zzpB.zznB & (this.zzpB.zzmg ^ -1);
        this.zzpB.zznB = this.zzpB.zznS ^ this.zzpB.zznB;
        this.zzpB.zzns = this.zzpB.zzmg | this.zzpB.zzns;
        this.zzpB.zzns = this.zzpB.zznf ^ this.zzpB.zzns;
        this.zzpB.zzor = this.zzpB.zzor & (this.zzpB.zzmg ^ -1);
        this.zzpB.zzor = this.zzpB.zzoR ^ this.zzpB.zzor;
        this.zzpB.zzor = this.zzpB.zzlY | this.zzpB.zzor;
        this.zzpB.zzor = this.zzpB.zzou ^ this.zzpB.zzor;
        this.zzpB.zzml = this.zzpB.zzor ^ this.zzpB.zzml;
        this.zzpB.zzoS = this.zzpB.zzmg | this.zzpB.zzoS;
        this.zzpB.zzoS = this.zzpB.zzoP ^ this.zzpB.zzoS;
        this.zzpB.zzoS = this.zzpB.zzoS & (this.zzpB.zzlY ^ -1);
        this.zzpB.zzoS = this.zzpB.zzns ^ this.zzpB.zzoS;
        this.zzpB.zzmD = this.zzpB.zzoS ^ this.zzpB.zzmD;
        this.zzpB.zznU = this.zzpB.zzmg | this.zzpB.zznU;
        this.zzpB.zznU = this.zzpB.zzoQ ^ this.zzpB.zznU;
        this.zzpB.zznU = this.zzpB.zznU & (this.zzpB.zzlY ^ -1);
        this.zzpB.zznU = this.zzpB.zznB ^ this.zzpB.zznU;
        this.zzpB.zzmz = this.zzpB.zznU ^ this.zzpB.zzmz;
        // zznU, zznB and zzoQ all get zzlT & zzmz, and zzoQ then becomes zzmz ^ zzoQ, which is
        // zzmz & ~zzlT. zzoS is zzmb | zzmz, and zzns is zzmz ^ zzlT ^ zzmb.
        this.zzpB.zznU = this.zzpB.zzlT & this.zzpB.zzmz;
        this.zzpB.zznB = this.zzpB.zzlT & this.zzpB.zzmz;
        this.zzpB.zzoQ = this.zzpB.zzlT & this.zzpB.zzmz;
        this.zzpB.zzoQ = this.zzpB.zzmz ^ this.zzpB.zzoQ;
        this.zzpB.zzoS = this.zzpB.zzmb | this.zzpB.zzmz;
        this.zzpB.zzns = this.zzpB.zzmz ^ this.zzpB.zzlT;
        this.zzpB.zzns = this.zzpB.zzns ^ this.zzpB.zzmb;
        // zzoP is recomputed from zzmt and zznN, which is zzmJ | zznG, and XORed into both the
        // zznK and the zznZ chains. The zznZ chain, through zzom and zzog, updates zzmc.
        this.zzpB.zzoP = this.zzpB.zzmt & this.zzpB.zznN;
        this.zzpB.zzoP = this.zzpB.zzmB ^ this.zzpB.zzoP;
        this.zzpB.zznK = this.zzpB.zzoP ^ this.zzpB.zznK;
        this.zzpB.zzoh = this.zzpB.zznK ^ this.zzpB.zzoh;
        this.zzpB.zznZ = this.zzpB.zzoP ^ this.zzpB.zznZ;
        this.zzpB.zzny = this.zzpB.zznZ ^ this.zzpB.zzny;
        this.zzpB.zzom = this.zzpB.zznZ ^ this.zzpB.zzom;
        this.zzpB.zzog = this.zzpB.zzom ^ this.zzpB.zzog;
        this.zzpB.zzmc = this.zzpB.zzog ^ this.zzpB.zzmc;
        // With zzmc fresh, the words saved from the zzmA run are each masked by zzmc and combined
        // with zzmk and zzms, updating zzmp, zzmt, zzmP and zzmL. None of those saved words (zzma,
        // zznL, zzoM, zznM, zznc, zzoE, zzoF, zznI and the rest) is written between that run and
        // here.
        this.zzpB.zzma = this.zzpB.zzmc & this.zzpB.zzma;
        this.zzpB.zzma = this.zzpB.zzoA ^ this.zzpB.zzma;
        this.zzpB.zzma = this.zzpB.zzmk & (this.zzpB.zzma ^ -1);
        this.zzpB.zznL = this.zzpB.zznL | this.zzpB.zzmc;
        this.zzpB.zznL = this.zzpB.zzoM ^ this.zzpB.zznL;
        this.zzpB.zzoA = this.zzpB.zzmA | this.zzpB.zzmc;
        this.zzpB.zzoA = this.zzpB.zzoM ^ this.zzpB.zzoA;
        this.zzpB.zzoA = this.zzpB.zzmk & (this.zzpB.zzoA ^ -1);
        this.zzpB.zzoA = this.zzpB.zznL ^ this.zzpB.zzoA;
        this.zzpB.zzoA = this.zzpB.zzms & this.zzpB.zzoA;
        this.zzpB.zznL = this.zzpB.zzmc & (this.zzpB.zznM ^ -1);
        this.zzpB.zznL = this.zzpB.zzoJ ^ this.zzpB.zznL;
        this.zzpB.zzoD = this.zzpB.zznL ^ this.zzpB.zzoD;
        this.zzpB.zzoD = this.zzpB.zzms & this.zzpB.zzoD;
        this.zzpB.zznL = this.zzpB.zzmc & (this.zzpB.zznc ^ -1);
        this.zzpB.zznL = this.zzpB.zznV ^ this.zzpB.zznL;
        this.zzpB.zznc = this.zzpB.zzmc & this.zzpB.zznc;
        this.zzpB.zznc = this.zzpB.zzmW ^ this.zzpB.zznc;
        this.zzpB.zznc = this.zzpB.zzmk & this.zzpB.zznc;
        this.zzpB.zznc = this.zzpB.zznL ^ this.zzpB.zznc;
        this.zzpB.zznM = this.zzpB.zzmc & this.zzpB.zznM;
        this.zzpB.zznM = this.zzpB.zzoG ^ this.zzpB.zznM;
        this.zzpB.zzoK = this.zzpB.zznM ^ this.zzpB.zzoK;
        this.zzpB.zzoD = this.zzpB.zzoK ^ this.zzpB.zzoD;
        this.zzpB.zzmp = this.zzpB.zzoD ^ this.zzpB.zzmp;
        // zzmp has just been updated and is masked against zzmx and zzmh. zzog becomes zzmp ^
        // (zzmx & ~zzmp), which is zzmp | zzmx, and zznZ reduces to zzmx & ~(zzmh & zzmp). With
        // zzmh=1100, zzmp=1010 and zzmx=0110, zznZ goes 0100, 1000, then 0110.
        this.zzpB.zzoD = this.zzpB.zzmp | this.zzpB.zzmh;
        this.zzpB.zzoK = this.zzpB.zzmx & (this.zzpB.zzoD ^ -1);
        this.zzpB.zznM = this.zzpB.zzmx & (this.zzpB.zzoD ^ -1);
        this.zzpB.zznM = this.zzpB.zzmh ^ this.zzpB.zznM;
        this.zzpB.zzoG = this.zzpB.zzmx & (this.zzpB.zzmp ^ -1);
        this.zzpB.zznL = this.zzpB.zzmx & (this.zzpB.zzmp ^ -1);
        this.zzpB.zznV = this.zzpB.zzmp & (this.zzpB.zzmF ^ -1);
        this.zzpB.zzoJ = this.zzpB.zzmx & this.zzpB.zzmp;
        this.zzpB.zzog = this.zzpB.zzmp & this.zzpB.zzmh;
        this.zzpB.zzoT = this.zzpB.zzog ^ this.zzpB.zzoT;
        this.zzpB.zzog = this.zzpB.zzmx & (this.zzpB.zzmp ^ -1);
        this.zzpB.zzog = this.zzpB.zzmp ^ this.zzpB.zzog;
        this.zzpB.zzom = this.zzpB.zzog & (this.zzpB.zzmF ^ -1);
        this.zzpB.zznZ = this.zzpB.zzmh & (this.zzpB.zzmp ^ -1);
        this.zzpB.zzoP = this.zzpB.zzmx & (this.zzpB.zznZ ^ -1);
        this.zzpB.zzoP = this.zzpB.zzoD ^ this.zzpB.zzoP;
        this.zzpB.zzoD = this.zzpB.zznZ ^ this.zzpB.zzmx;
        this.zzpB.zznZ = this.zzpB.zzmh & (this.zzpB.zznZ ^ -1);
        this.zzpB.zznZ = this.zzpB.zzmx & (this.zzpB.zznZ ^ -1);
        this.zzpB.zznK = this.zzpB.zzmp ^ this.zzpB.zzmh;
        this.zzpB.zznJ = this.zzpB.zznK ^ this.zzpB.zznJ;
        this.zzpB.zznZ = this.zzpB.zznK ^ this.zzpB.zznZ;
        this.zzpB.zznK = this.zzpB.zzmx & (this.zzpB.zznK ^ -1);
        this.zzpB.zznK = this.zzpB.zzmh ^ this.zzpB.zznK;
        this.zzpB.zzor = this.zzpB.zzmp & (this.zzpB.zzmh ^ -1);
        this.zzpB.zzou = this.zzpB.zzmx & this.zzpB.zzor;
        this.zzpB.zzou = this.zzpB.zzmp ^ this.zzpB.zzou;
        this.zzpB.zzoR = this.zzpB.zzmh | this.zzpB.zzor;
        this.zzpB.zzoK = this.zzpB.zzoR ^ this.zzpB.zzoK;
        this.zzpB.zzor = this.zzpB.zzmx & this.zzpB.zzor;
        this.zzpB.zzor = this.zzpB.zzmh ^ this.zzpB.zzor;
        this.zzpB.zznH = this.zzpB.zzmp ^ this.zzpB.zznH;
        // zzoM, zzoE and zzoF are each masked by zzmc under the complement of their saved zzmA-run
        // value. The results update zzmt, and through zzma and zzoA they update zzmP.
        this.zzpB.zzoM = this.zzpB.zzmc & (this.zzpB.zzoM ^ -1);
        this.zzpB.zzoL = this.zzpB.zzoM ^ this.zzpB.zzoL;
        this.zzpB.zzoL = this.zzpB.zzms & (this.zzpB.zzoL ^ -1);
        this.zzpB.zzoL = this.zzpB.zznc ^ this.zzpB.zzoL;
        this.zzpB.zzmt = this.zzpB.zzoL ^ this.zzpB.zzmt;
        this.zzpB.zzoE = this.zzpB.zzmc & (this.zzpB.zzoE ^ -1);
        this.zzpB.zzoE = this.zzpB.zzoO ^ this.zzpB.zzoE;
        this.zzpB.zzoI = this.zzpB.zzoE ^ this.zzpB.zzoI;
        this.zzpB.zzoF = this.zzpB.zzmc & (this.zzpB.zzoF ^ -1);
        this.zzpB.zzoF = this.zzpB.zzoN ^ this.zzpB.zzoF;
        this.zzpB.zzma = this.zzpB.zzoF ^ this.zzpB.zzma;
        this.zzpB.zzoA = this.zzpB.zzma ^ this.zzpB.zzoA;
        this.zzpB.zzmP = this.zzpB.zzoA ^ this.zzpB.zzmP;
        // zzoA takes zzmP & ~zzlN. The zznI and zznP chain that follows uses zzoH and the
        // zzmk-masked zznP from the zzmA run, and it updates zzmL.
        this.zzpB.zzoA = this.zzpB.zzmP & (this.zzpB.zzlN ^ -1);
        this.zzpB.zznI = this.zzpB.zzmc & this.zzpB.zznI;
        this.zzpB.zznI = this.zzpB.zzoH ^ this.zzpB.zznI;
        this.zzpB.zznP = this.zzpB.zznI ^ this.zzpB.zznP;
        this.zzpB.zznP = this.zzpB.zzms & (this.zzpB.zznP ^ -1);
        this.zzpB.zznP = this.zzpB.zzoI ^ this.zzpB.zznP;
        this.zzpB.zzmL = this.zzpB.zznP ^ this.zzpB.zzmL;
        // zzoe still holds zzmt & zzom from the zzmJ group. It is combined with zznN, zzlP and
        // zzow, then through zzov updates zzlO.
        this.zzpB.zzoe = this.zzpB.zznN ^ this.zzpB.zzoe;
        this.zzpB.zzoe = this.zzpB.zzlP & this.zzpB.zzoe;
        this.zzpB.zzoe = this.zzpB.zzow ^ this.zzpB.zzoe;
        this.zzpB.zzov = this.zzpB.zzoe ^ this.zzpB.zzov;
        this.zzpB.zzov = this.zzpB.zzmR | this.zzpB.zzov;
        this.zzpB.zzov = this.zzpB.zzny ^ this.zzpB.zzov;
        this.zzpB.zzlO = this.zzpB.zzov ^ this.zzpB.zzlO;
        // zzlO is the last word updated here, and the remaining steps mask it against zzmQ, zzmA,
        // zzlW, zzme, zzmm, zzmY, zzmI and zzmu. zzov becomes zzmQ & ~zzlO, and zzny becomes its
        // XOR with zzmA.
        this.zzpB.zzov = this.zzpB.zzmQ & (this.zzpB.zzlO ^ -1);
        this.zzpB.zzny = this.zzpB.zzov ^ this.zzpB.zzmA;
        this.zzpB.zzoe = this.zzpB.zzov & (this.zzpB.zzmA ^ -1);
        this.zzpB.zznP = this.zzpB.zzlW ^ this.zzpB.zzlO;
        this.zzpB.zzoI = this.zzpB.zzme | this.zzpB.zznP;
        this.zzpB.zzoj = this.zzpB.zznP ^ this.zzpB.zzoj;
        this.zzpB.zzoj = this.zzpB.zzmm & this.zzpB.zzoj;
        // zznI becomes zznP ^ (zznP & ~zzme), which is zznP & zzme, where zznP = zzlW ^ zzlO. For
        // example, zzlW=1100, zzlO=1010 and zzme=0011 give zznP=0110, a mask of 0100 and
        // zznI=0010.
        this.zzpB.zznI = this.zzpB.zznP & (this.zzpB.zzme ^ -1);
        this.zzpB.zznI = this.zzpB.zznP ^ this.zzpB.zznI;
        this.zzpB.zznE = this.zzpB.zznI ^ this.zzpB.zznE;
        this.zzpB.zznE = this.zzpB.zzmY & (this.zzpB.zznE ^ -1);
        this.zzpB.zznI = this.zzpB.zznI & this.zzpB.zzmm;
        this.zzpB.zzoH = this.zzpB.zznP ^ this.zzpB.zzme;
        this.zzpB.zzod = this.zzpB.zzlO ^ this.zzpB.zzod;
        this.zzpB.zznu = this.zzpB.zzod ^ this.zzpB.zznu;
        // zzod becomes zzlW & zzlO, replacing zzmA | zzmQ only after that word has been XORed into
        // zznu. zzoN then reduces to zzlO & ~zzlW.
        this.zzpB.zzod = this.zzpB.zzlW & this.zzpB.zzlO;
        this.zzpB.zznI = this.zzpB.zzod ^ this.zzpB.zznI;
        this.zzpB.zznI = this.zzpB.zzmY & this.zzpB.zznI;
        this.zzpB.zzma = this.zzpB.zzod ^ this.zzpB.zzme;
        this.zzpB.zzma = this.zzpB.zzmm | this.zzpB.zzma;
        this.zzpB.zzof = this.zzpB.zzod ^ this.zzpB.zzof;
        this.zzpB.zzoF = this.zzpB.zzof & (this.zzpB.zzmm ^ -1);
        this.zzpB.zzoF = this.zzpB.zzoF & this.zzpB.zzmY;
        this.zzpB.zzof = this.zzpB.zzmm & (this.zzpB.zzof ^ -1);
        this.zzpB.zzoN = this.zzpB.zzlO & (this.zzpB.zzod ^ -1);
        this.zzpB.zzoE = this.zzpB.zzod & (this.zzpB.zzme ^ -1);
        this.zzpB.zzoE = this.zzpB.zzlW ^ this.zzpB.zzoE;
        this.zzpB.zzoO = this.zzpB.zzmA | this.zzpB.zzlO;
        this.zzpB.zzoO = this.zzpB.zzov ^ this.zzpB.zzoO;
        this.zzpB.zzoO = this.zzpB.zzmY & (this.zzpB.zzoO ^ -1);
        // zzoL is zzlO | zzmQ, and zznc, zzoM, zzoe, zzov and zzoR are derived from it. zzoR =
        // zzoL & ~zzmQ reduces to zzlO & ~zzmQ, the same value zznA gets just after.
        this.zzpB.zzoL = this.zzpB.zzlO | this.zzpB.zzmQ;
        this.zzpB.zznc = this.zzpB.zzmA | this.zzpB.zzoL;
        this.zzpB.zznc = this.zzpB.zzmQ ^ this.zzpB.zznc;
        this.zzpB.zzoM = this.zzpB.zzoL & (this.zzpB.zzmA ^ -1);
        this.zzpB.zzoM = this.zzpB.zzov ^ this.zzpB.zzoM;
        this.zzpB.zzoe = this.zzpB.zzoL ^ this.zzpB.zzoe;
        this.zzpB.zzov = this.zzpB.zzoL & (this.zzpB.zzmA ^ -1);
        this.zzpB.zzoR = this.zzpB.zzoL & (this.zzpB.zzmQ ^ -1);
        this.zzpB.zznf = this.zzpB.zzmY | this.zzpB.zzoR;
        this.zzpB.zznS = this.zzpB.zzmA | this.zzpB.zzoR;
        this.zzpB.zznS = this.zzpB.zzmY & (this.zzpB.zznS ^ -1);
        this.zzpB.zzop = this.zzpB.zzlO & (this.zzpB.zzmA ^ -1);
        this.zzpB.zznS = this.zzpB.zzop ^ this.zzpB.zznS;
        this.zzpB.zznA = this.zzpB.zzlO & (this.zzpB.zzmQ ^ -1);
        // Both this line and a later zzos assignment give zznA & ~zzmA. The first copy is used by
        // the zzoC and zzni steps before the second sets zzos to that value again.
        this.zzpB.zzos = this.zzpB.zznA & (this.zzpB.zzmA ^ -1);
        this.zzpB.zzos = this.zzpB.zzoR ^ this.zzpB.zzos;
        this.zzpB.zzni = this.zzpB.zzmY | this.zzpB.zzos;
        this.zzpB.zzoC = this.zzpB.zzos ^ this.zzpB.zzoC;
        this.zzpB.zzoC = this.zzpB.zzoC & (this.zzpB.zzmI ^ -1);
        this.zzpB.zzos = this.zzpB.zznA & (this.zzpB.zzmA ^ -1);
        this.zzpB.zznz = this.zzpB.zzme | this.zzpB.zzlO;
        this.zzpB.zznh = this.zzpB.zzmA | this.zzpB.zzlO;
        this.zzpB.zzmZ = this.zzpB.zznh & (this.zzpB.zzmY ^ -1);
        this.zzpB.zzmZ = this.zzpB.zzop ^ this.zzpB.zzmZ;
        this.zzpB.zzmZ = this.zzpB.zzmI | this.zzpB.zzmZ;
        this.zzpB.zznh = this.zzpB.zzmY | this.zzpB.zznh;
        this.zzpB.zznh = this.zzpB.zzoe ^ this.zzpB.zznh;
        this.zzpB.zznh = this.zzpB.zzmI | this.zzpB.zznh;
        this.zzpB.zznh = this.zzpB.zznu ^ this.zzpB.zznh;
        // zznu is replaced by zzlO & ~zzlW after its previous value was used in zznh. zzoe then
        // becomes zznu ^ (zzlO & ~zzme), masked by zzmm and XORed with zzod.
        this.zzpB.zznu = this.zzpB.zzlO & (this.zzpB.zzlW ^ -1);
        this.zzpB.zzoI = this.zzpB.zznu ^ this.zzpB.zzoI;
        this.zzpB.zzoI = this.zzpB.zzmm & (this.zzpB.zzoI ^ -1);
        this.zzpB.zzoe = this.zzpB.zzlO & (this.zzpB.zzme ^ -1);
        this.zzpB.zzoe = this.zzpB.zznu ^ this.zzpB.zzoe;
        this.zzpB.zzoe = this.zzpB.zzoe & this.zzpB.zzmm;
        this.zzpB.zzoe = this.zzpB.zzod ^ this.zzpB.zzoe;
        this.zzpB.zznI = this.zzpB.zzoe ^ this.zzpB.zznI;
        // zznI is masked as zzmu & ~x, and so is zzoI below, so both are 0 wherever zzmu is 0.
        this.zzpB.zznI = this.zzpB.zzmu & (this.zzpB.zznI ^ -1);
        this.zzpB.zznu = this.zzpB.zzlO & (this.zzpB.zzmA ^ -1);
        this.zzpB.zznu = this.zzpB.zzoR ^ this.zzpB.zznu;
        this.zzpB.zznu = this.zzpB.zzmY | this.zzpB.zznu;
        this.zzpB.zznu = this.zzpB.zznc ^ this.zzpB.zznu;
        this.zzpB.zznu = this.zzpB.zznu & (this.zzpB.zzmI ^ -1);
        // zznc and zzoR both get zzme | zzlO. zzoR is then XORed with zznP and feeds zzoI and
        // zzma, while zznc keeps the plain OR.
        this.zzpB.zznc = this.zzpB.zzme | this.zzpB.zzlO;
        this.zzpB.zzoR = this.zzpB.zzme | this.zzpB.zzlO;
        this.zzpB.zzoR = this.zzpB.zznP ^ this.zzpB.zzoR;
        this.zzpB.zzoI = this.zzpB.zzoR ^ this.zzpB.zzoI;
        this.zzpB.zzoI = this.zzpB.zzoI & (this.zzpB.zzmY ^ -1);
        this.zzpB.zzoI = this.zzpB.zzoe ^ this.zzpB.zzoI;
        this.zzpB.zzoI = this.zzpB.zzmu & (this.zzpB.zzoI ^ -1);
        this.zzpB.zzma = this.zzpB.zzoR ^ this.zzpB.zzma;
        this.zzpB.zzma = this.zzpB.zzma ^ this.zzpB.zzmY;
        // zzoR is replaced only after its last use in the zzma update above. zzoe becomes zzlW |
        // zzlO, so zzod ends as zzoe & ~zzlO, which is zzlW & ~zzlO; zzlW=1100 and zzlO=1010 give
        // 0100.
        this.zzpB.zzoR = this.zzpB.zzlO & (this.zzpB.zzme ^ -1);
        this.zzpB.zzoe = this.zzpB.zzlW | this.zzpB.zzlO;
        this.zzpB.zznz = this.zzpB.zzoe ^ this.zzpB.zznz;
        this.zzpB.zznz = this.zzpB.zznz & (this.zzpB.zzmm ^ -1);
        this.zzpB.zznz = this.zzpB.zzod ^ this.zzpB.zznz;
        this.zzpB.zznz = this.zzpB.zzmY & (this.zzpB.zznz ^ -1);
        this.zzpB.zzod = this.zzpB.zzoe & (this.zzpB.zzlO ^ -1);
    }
}
