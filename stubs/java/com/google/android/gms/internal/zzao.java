// Stand-in for Google Play services internal class zzao (state of the obfuscated ads cipher; its rounds zzao$zz* are first-commit files).
package com.google.android.gms.internal;

public class zzao {
    int zzlN, zzlO, zzlP, zzlQ, zzlR, zzlS, zzlT, zzlU, zzlV, zzlW, zzlX, zzlY, zzlZ;
    int zzmA, zzmB, zzmC, zzmD, zzmE, zzmF, zzmG, zzmH, zzmI, zzmJ, zzmK, zzmL, zzmM;
    int zzmN, zzmO, zzmP, zzmQ, zzmR, zzmS, zzmT, zzmU, zzmV, zzmW, zzmX, zzmY, zzmZ;
    int zzma, zzmb, zzmc, zzmd, zzme, zzmf, zzmg, zzmh, zzmi, zzmj, zzmk, zzml, zzmm;
    int zzmn, zzmo, zzmp, zzmq, zzmr, zzms, zzmt, zzmu, zzmv, zzmw, zzmx, zzmy, zzmz;
    int zznA, zznB, zznC, zznD, zznE, zznF, zznG, zznH, zznI, zznJ, zznK, zznL, zznM;
    int zznN, zznO, zznP, zznQ, zznR, zznS, zznT, zznU, zznV, zznW, zznX, zznY, zznZ;
    int zzna, zznb, zznc, zznd, zzne, zznf, zzng, zznh, zzni, zznj, zznk, zznl, zznm;
    int zznn, zzno, zznp, zznq, zznr, zzns, zznt, zznu, zznv, zznw, zznx, zzny, zznz;
    int zzoA, zzoB, zzoC, zzoD, zzoE, zzoF, zzoG, zzoH, zzoI, zzoJ, zzoK, zzoL, zzoM;
    int zzoN, zzoO, zzoP, zzoQ, zzoR, zzoS, zzoT, zzoU, zzoV, zzoW, zzoX, zzoY, zzoZ;
    int zzoa, zzob, zzoc, zzod, zzoe, zzof, zzog, zzoh, zzoi, zzoj, zzok, zzol, zzom;
    int zzon, zzoo, zzop, zzoq, zzor, zzos, zzot, zzou, zzov, zzow, zzox, zzoy, zzoz;
    int zzpa, zzpb, zzpc, zzpd, zzpe, zzpf, zzpg, zzph, zzpi, zzpj, zzpk, zzpl, zzpm;
    int zzpn, zzpo, zzpp, zzpq, zzpr, zzps, zzpt;
}
