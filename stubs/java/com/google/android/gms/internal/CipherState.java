// Stand-in for Google Play services internal cipher state used by the first-commit StateEncoder.
package com.google.android.gms.internal;

class CipherState {
    int word0, word1, word2, word3, word4, word5, word6, word7, word8, word9, word10, word11, word12, word13, word14, word15;
    int word16, word17, word18, word19, word20, word21, word22, word23, word24, word25, word26, word27, word28, word29, word30, word31;
    int word32, word33, word34, word35, word36, word37, word38, word39, word40, word41, word42, word43, word44, word45, word46, word47;
    int word48, word49, word50, word51, word52, word53, word54, word55, word56, word57, word58, word59, word60, word61, word62, word63;
    int temp0, temp1, temp2, temp3, temp4, temp5, temp6, temp7, temp8, temp9, temp10, temp11;
    int temp12, temp13, temp14, temp15, temp16, temp17, temp18, temp19, temp20, temp21, temp22, temp23;
}
