/*
 * Runs a last bitwise mixing pass over a CipherState's fields, then writes its 64 int words, word0
 * through word63, into a byte array in little-endian order. The one working method reads and
 * overwrites the owner's scratch fields temp0 to temp23 and a few of its state words in place. Its
 * result therefore depends on whatever earlier processing left in those fields, and any later
 * reader of the owner sees the changed values. The mixing pass assigns only six words: word2,
 * word4, word16, word22, word52 and word62. The other words are written out as they were, and
 * every byte write comes after the mixing, so the output always holds the updated words.
 */
package com.google.android.gms.internal;

/**
 * StateEncoder is a RoundCallback that runs a final mixing step on the
 * owner's state words and then writes all 64 of them into a byte array.
 */
final class StateEncoder implements RoundCallback {
  /**
   * The final reference binds this encoder to one CipherState for its lifetime. Every read and
   * write in encodeState goes straight to that object's fields, so calling encodeState twice XORs
   * new scratch values into the same six words again rather than repeating the first output.
   */
  final CipherState owner;

  /**
   * The reference is stored without a null check, so a null owner only fails, with a
   * NullPointerException, on the first field access in encodeState.
   */
  StateEncoder(CipherState owner) {
    this.owner = owner;
  }
  
  /**
   * Updates the owner's state words and writes the 64 output words into
   * out2 (256 bytes). out1 is not used.
   */
  public void encodeState(byte[] out1, byte[] out2) {
    // out2 is not touched until all mixing is done. A null or too-short out2 therefore fails only
    // after the owner's words have already changed, and a short array is left partly filled when
    // ArrayIndexOutOfBoundsException is thrown. Here temp0 keeps the bits of temp1 that are clear
    // in word45: for temp1=1100 and word45=1010 in binary, temp0 is 0100.
    owner.temp0 = owner.temp1 & ~owner.word45;
    // ~temp0 keeps every bit that is set in word45, so this equals temp1 & word45. With the
    // example above, temp2 is 1000. temp2 is held until it is folded into temp20 before word4
    // changes.
    owner.temp2 = owner.temp1 & ~owner.temp0;
    owner.temp4 = owner.temp3 | owner.temp2;
    owner.temp4 = owner.temp4 & ~owner.word53;
    // temp5 is read before this method writes it, so its incoming value from the owner feeds the
    // result. From here on temp5 holds the new mix, which the temp7 step below relies on.
    owner.temp5 = owner.temp0 ^ owner.temp5;
    owner.temp4 = owner.temp5 ^ owner.temp4;
    // temp6 carries this value until it is combined into temp20 just before word4 is updated.
    owner.temp6 = owner.temp4 ^ owner.temp6;
    owner.temp7 = owner.temp5 ^ owner.temp7;
    // word7, word45 and word53 act only as read-only masks in this pass and are never assigned.
    owner.temp7 = owner.word7 & owner.temp7;
    owner.temp7 = owner.temp8 ^ owner.temp7;
    owner.temp8 = owner.temp0 ^ owner.temp3;
    owner.temp8 = owner.word53 & owner.temp8;
    owner.temp8 = owner.temp9 ^ owner.temp8;
    // temp9 becomes temp8 & ~word7, because x ^ (word7 & x) clears the bits where word7 is set.
    owner.temp9 = owner.word7 & owner.temp8;
    owner.temp9 = owner.temp8 ^ owner.temp9;
    owner.temp9 = owner.temp10 | owner.temp9;
    owner.temp9 = owner.temp7 ^ owner.temp9;
    // word22 is the first state word changed, taking temp9 by XOR. temp9 is overwritten on the
    // next line, so this update must stay before it.
    owner.word22 = owner.temp9 ^ owner.word22;
    owner.temp9 = owner.temp3 | owner.temp0;
    owner.temp9 = owner.temp1 ^ owner.temp9;
    owner.temp11 = owner.temp9 ^ owner.temp11;
    owner.temp11 = owner.word7 & ~owner.temp11;
    owner.temp11 = owner.temp12 ^ owner.temp11;
    // temp11 is held with temp10's bits cleared until it is folded into word16 at the end of the
    // mixing.
    owner.temp11 = owner.temp11 & ~owner.temp10;
    owner.temp12 = owner.temp0 & ~owner.temp3;
    owner.temp12 = owner.word45 ^ owner.temp12;
    owner.temp12 = owner.word53 & ~owner.temp12;
    // temp3 | temp0 is computed again because temp9 was overwritten right after the earlier
    // computation. Neither temp3 nor temp0 changed in between, so both computations give the same
    // value.
    owner.temp9 = owner.temp3 | owner.temp0;
    owner.temp9 = owner.temp13 ^ owner.temp9;
    owner.temp9 = owner.word53 & ~owner.temp9;
    // temp14 is read before this method assigns it, so its incoming value is used.
    owner.temp14 = owner.temp14 & ~owner.temp1;
    owner.temp14 = owner.temp15 ^ owner.temp14;
    owner.temp16 = owner.temp14 ^ owner.temp16;
    owner.temp17 = owner.temp16 ^ owner.temp17;
    // temp17 feeds both this OR step and the AND step below. Nothing may write temp17 between
    // them, or word62 and word52 would be mixed from different inputs.
    owner.temp16 = owner.temp18 | owner.temp17;
    owner.temp16 = owner.temp19 ^ owner.temp16;
    // word62 takes temp19 ^ (temp18 | temp17).
    owner.word62 = owner.temp16 ^ owner.word62;
    owner.temp17 = owner.temp18 & owner.temp17;
    owner.temp17 = owner.temp19 ^ owner.temp17;
    // word52 takes temp19 ^ (temp18 & temp17). The temp17 slot is then free and is reused below.
    owner.word52 = owner.temp17 ^ owner.word52;
    // temp1 is replaced by temp1 ^ word45 here. Every use of temp1 above needed the original
    // value, and every use below needs the new one, so this line cannot move.
    owner.temp1 = owner.word45 ^ owner.temp1;
    owner.temp17 = owner.temp1 & ~owner.temp3;
    owner.temp17 = owner.temp0 ^ owner.temp17;
    owner.temp12 = owner.temp17 ^ owner.temp12;
    owner.temp12 = owner.word7 & ~owner.temp12;
    owner.temp17 = owner.temp3 | owner.temp1;
    // (temp3 | temp1) ^ temp1 leaves exactly the temp3 bits that are clear in temp1. For example,
    // temp3=0110 and temp1=0011 give 0100.
    owner.temp17 = owner.temp1 ^ owner.temp17;
    owner.temp9 = owner.temp17 ^ owner.temp9;
    owner.temp9 = owner.word7 & owner.temp9;
    // temp20's incoming value is combined with the new temp1, then masked by word53 and word7, so
    // only bits set in both masks pass through.
    owner.temp20 = owner.temp1 ^ owner.temp20;
    owner.temp20 = owner.word53 & owner.temp20;
    owner.temp20 = owner.word7 & owner.temp20;
    owner.temp20 = owner.temp2 ^ owner.temp20;
    // Bits set in temp10 are forced to 1 here, unlike the temp11 path, which clears them.
    owner.temp20 = owner.temp10 | owner.temp20;
    owner.temp20 = owner.temp6 ^ owner.temp20;
    // word4 absorbs temp20, which by now includes temp6 and temp2.
    owner.word4 = owner.temp20 ^ owner.word4;
    // temp3 is overwritten only after the steps above that needed its old value.
    owner.temp3 = owner.temp1 ^ owner.temp3;
    owner.temp21 = owner.temp3 ^ owner.temp21;
    owner.temp12 = owner.temp21 ^ owner.temp12;
    owner.temp22 = owner.temp12 ^ owner.temp22;
    // word2 takes temp22, which itself takes temp12 and temp21.
    owner.word2 = owner.temp22 ^ owner.word2;
    // All 32 bits of word2 are inverted. If temp22 ^ word2 was 0x0000FFFF, word2 becomes
    // 0xFFFF0000.
    owner.word2 = ~owner.word2;
    owner.temp23 = owner.temp1 ^ owner.temp23;
    owner.temp23 = owner.word53 & owner.temp23;
    owner.temp23 = owner.temp3 ^ owner.temp23;
    // temp23 is built from the new temp1, masked by word53, combined with the new temp3, then
    // merged into temp9 and temp11.
    owner.temp9 = owner.temp23 ^ owner.temp9;
    owner.temp11 = owner.temp9 ^ owner.temp11;
    // word16 is the last word the mixing changes. Its bytes are written later, at indices 64 to
    // 67.
    owner.word16 = owner.temp11 ^ owner.word16;

    // Convert the int words into bytes.
    // For each int, we write its 4 bytes, least significant byte first.

    out2[0] = (byte) (
        owner.word0 & 0xff
    );
    // Masking and then shifting right by 8 moves bits 8 to 15 down to bits 0 to 7. For
    // word0=0x12345678 this gives 0x56, while out2[0] already took 0x78.
    out2[1] = (byte) (
        (owner.word0 & 0x0000ff00) >>> 8
    );
    out2[2] = (byte) (
        (owner.word0 & 0x00ff0000) >>> 16
    );
    // The unsigned shift fills with zeros, and the byte cast keeps the low 8 bits. 0x12345678
    // gives 0x12, while a top byte of 0x9A is stored as -102 because Java bytes are signed.
    out2[3] = (byte) (
        (owner.word0 & 0xff000000) >>> 24
    );
    // Each word takes the next four slots, so word n starts at index 4*n. word1 starts at 4.
    out2[4] = (byte) (
        owner.word1 & 0xff
    );
    out2[5] = (byte) (
        (owner.word1 & 0x0000ff00) >>> 8
    );
    out2[6] = (byte) (
        (owner.word1 & 0x00ff0000) >>> 16
    );
    out2[7] = (byte) (
        (owner.word1 & 0xff000000) >>> 24
    );
    // word2 is written here after its inversion in the mixing pass, so these four bytes are the
    // complemented value.
    out2[8] = (byte) (
        owner.word2 & 0xff
    );
    out2[9] = (byte) (
        (owner.word2 & 0x0000ff00) >>> 8
    );
    out2[10] = (byte) (
        (owner.word2 & 0x00ff0000) >>> 16
    );
    out2[11] = (byte) (
        (owner.word2 & 0xff000000) >>> 24
    );
    out2[12] = (byte) (
        owner.word3 & 0xff
    );
    out2[13] = (byte) (
        (owner.word3 & 0x0000ff00) >>> 8
    );
    out2[14] = (byte) (
        (owner.word3 & 0x00ff0000) >>> 16
    );
    out2[15] = (byte) (
        (owner.word3 & 0xff000000) >>> 24
    );
    // Indices 16 to 19 hold word4 as updated through temp20.
    out2[16] = (byte) (
        owner.word4 & 0xff
    );
    out2[17] = (byte) (
        (owner.word4 & 0x0000ff00) >>> 8
    );
    out2[18] = (byte) (
        (owner.word4 & 0x00ff0000) >>> 16
    );
    out2[19] = (byte) (
        (owner.word4 & 0xff000000) >>> 24
    );
    out2[20] = (byte) (
        owner.word5 & 0xff
    );
    out2[21] = (byte) (
        (owner.word5 & 0x0000ff00) >>> 8
    );
    out2[22] = (byte) (
        (owner.word5 & 0x00ff0000) >>> 16
    );
    out2[23] = (byte) (
        (owner.word5 & 0xff000000) >>> 24
    );
    out2[24] = (byte) (
        owner.word6 & 0xff
    );
    out2[25] = (byte) (
        (owner.word6 & 0x0000ff00) >>> 8
    );
    out2[26] = (byte) (
        (owner.word6 & 0x00ff0000) >>> 16
    );
    out2[27] = (byte) (
        (owner.word6 & 0xff000000) >>> 24
    );
    // word7 was used only as a mask above, so its bytes match its value on entry.
    out2[28] = (byte) (
        owner.word7 & 0xff
    );
    out2[29] = (byte) (
        (owner.word7 & 0x0000ff00) >>> 8
    );
    out2[30] = (byte) (
        (owner.word7 & 0x00ff0000) >>> 16
    );
    out2[31] = (byte) (
        (owner.word7 & 0xff000000) >>> 24
    );
    out2[32] = (byte) (
        owner.word8 & 0xff
    );
    out2[33] = (byte) (
        (owner.word8 & 0x0000ff00) >>> 8
    );
    out2[34] = (byte) (
        (owner.word8 & 0x00ff0000) >>> 16
    );
    out2[35] = (byte) (
        (owner.word8 & 0xff000000) >>> 24
    );
    out2[36] = (byte) (
        owner.word9 & 0xff
    );
    out2[37] = (byte) (
        (owner.word9 & 0x0000ff00) >>> 8
    );
    out2[38] = (byte) (
        (owner.word9 & 0x00ff0000) >>> 16
    );
    out2[39] = (byte) (
        (owner.word9 & 0xff000000) >>> 24
    );
    out2[40] = (byte) (
        owner.word10 & 0xff
    );
    out2[41] = (byte) (
        (owner.word10 & 0x0000ff00) >>> 8
    );
    out2[42] = (byte) (
        (owner.word10 & 0x00ff0000) >>> 16
    );
    out2[43] = (byte) (
        (owner.word10 & 0xff000000) >>> 24
    );
    out2[44] = (byte) (
        owner.word11 & 0xff
    );
    out2[45] = (byte) (
        (owner.word11 & 0x0000ff00) >>> 8
    );
    out2[46] = (byte) (
        (owner.word11 & 0x00ff0000) >>> 16
    );
    out2[47] = (byte) (
        (owner.word11 & 0xff000000) >>> 24
    );
    out2[48] = (byte) (
        owner.word12 & 0xff
    );
    out2[49] = (byte) (
        (owner.word12 & 0x0000ff00) >>> 8
    );
    out2[50] = (byte) (
        (owner.word12 & 0x00ff0000) >>> 16
    );
    out2[51] = (byte) (
        (owner.word12 & 0xff000000) >>> 24
    );
    out2[52] = (byte) (
        owner.word13 & 0xff
    );
    out2[53] = (byte) (
        (owner.word13 & 0x0000ff00) >>> 8
    );
    out2[54] = (byte) (
        (owner.word13 & 0x00ff0000) >>> 16
    );
    out2[55] = (byte) (
        (owner.word13 & 0xff000000) >>> 24
    );
    out2[56] = (byte) (
        owner.word14 & 0xff
    );
    out2[57] = (byte) (
        (owner.word14 & 0x0000ff00) >>> 8
    );
    out2[58] = (byte) (
        (owner.word14 & 0x00ff0000) >>> 16
    );
    out2[59] = (byte) (
        (owner.word14 & 0xff000000) >>> 24
    );
    out2[60] = (byte) (
        owner.word15 & 0xff
    );
    out2[61] = (byte) (
        (owner.word15 & 0x0000ff00) >>> 8
    );
    out2[62] = (byte) (
        (owner.word15 & 0x00ff0000) >>> 16
    );
    out2[63] = (byte) (
        (owner.word15 & 0xff000000) >>> 24
    );
    // Indices 64 to 67 hold word16 after the temp11 update.
    out2[64] = (byte) (
        owner.word16 & 0xff
    );
    out2[65] = (byte) (
        (owner.word16 & 0x0000ff00) >>> 8
    );
    out2[66] = (byte) (
        (owner.word16 & 0x00ff0000) >>> 16
    );
    out2[67] = (byte) (
        (owner.word16 & 0xff000000) >>> 24
    );
    out2[68] = (byte) (
        owner.word17 & 0xff
    );
    out2[69] = (byte) (
        (owner.word17 & 0x0000ff00) >>> 8
    );
    out2[70] = (byte) (
        (owner.word17 & 0x00ff0000) >>> 16
    );
    out2[71] = (byte) (
        (owner.word17 & 0xff000000) >>> 24
    );
    out2[72] = (byte) (
        owner.word18 & 0xff
    );
    out2[73] = (byte) (
        (owner.word18 & 0x0000ff00) >>> 8
    );
    out2[74] = (byte) (
        (owner.word18 & 0x00ff0000) >>> 16
    );
    out2[75] = (byte) (
        (owner.word18 & 0xff000000) >>> 24
    );
    out2[76] = (byte) (
        owner.word19 & 0xff
    );
    out2[77] = (byte) (
        (owner.word19 & 0x0000ff00) >>> 8
    );
    out2[78] = (byte) (
        (owner.word19 & 0x00ff0000) >>> 16
    );
    out2[79] = (byte) (
        (owner.word19 & 0xff000000) >>> 24
    );
    out2[80] = (byte) (
        owner.word20 & 0xff
    );
    out2[81] = (byte) (
        (owner.word20 & 0x0000ff00) >>> 8
    );
    out2[82] = (byte) (
        (owner.word20 & 0x00ff0000) >>> 16
    );
    out2[83] = (byte) (
        (owner.word20 & 0xff000000) >>> 24
    );
    out2[84] = (byte) (
        owner.word21 & 0xff
    );
    out2[85] = (byte) (
        (owner.word21 & 0x0000ff00) >>> 8
    );
    out2[86] = (byte) (
        (owner.word21 & 0x00ff0000) >>> 16
    );
    out2[87] = (byte) (
        (owner.word21 & 0xff000000) >>> 24
    );
    // word22 is updated by the first XOR of the pass and lands at 88 to 91.
    out2[88] = (byte) (
        owner.word22 & 0xff
    );
    out2[89] = (byte) (
        (owner.word22 & 0x0000ff00) >>> 8
    );
    out2[90] = (byte) (
        (owner.word22 & 0x00ff0000) >>> 16
    );
    out2[91] = (byte) (
        (owner.word22 & 0xff000000) >>> 24
    );
    out2[92] = (byte) (
        owner.word23 & 0xff
    );
    out2[93] = (byte) (
        (owner.word23 & 0x0000ff00) >>> 8
    );
    out2[94] = (byte) (
        (owner.word23 & 0x00ff0000) >>> 16
    );
    out2[95] = (byte) (
        (owner.word23 & 0xff000000) >>> 24
    );
    out2[96] = (byte) (
        owner.word24 & 0xff
    );
    out2[97] = (byte) (
        (owner.word24 & 0x0000ff00) >>> 8
    );
    out2[98] = (byte) (
        (owner.word24 & 0x00ff0000) >>> 16
    );
    out2[99] = (byte) (
        (owner.word24 & 0xff000000) >>> 24
    );
    out2[100] = (byte) (
        owner.word25 & 0xff
    );
    out2[101] = (byte) (
        (owner.word25 & 0x0000ff00) >>> 8
    );
    out2[102] = (byte) (
        (owner.word25 & 0x00ff0000) >>> 16
    );
    out2[103] = (byte) (
        (owner.word25 & 0xff000000) >>> 24
    );
    out2[104] = (byte) (
        owner.word26 & 0xff
    );
    out2[105] = (byte) (
        (owner.word26 & 0x0000ff00) >>> 8
    );
    out2[106] = (byte) (
        (owner.word26 & 0x00ff0000) >>> 16
    );
    out2[107] = (byte) (
        (owner.word26 & 0xff000000) >>> 24
    );
    out2[108] = (byte) (
        owner.word27 & 0xff
    );
    out2[109] = (byte) (
        (owner.word27 & 0x0000ff00) >>> 8
    );
    out2[110] = (byte) (
        (owner.word27 & 0x00ff0000) >>> 16
    );
    out2[111] = (byte) (
        (owner.word27 & 0xff000000) >>> 24
    );
    out2[112] = (byte) (
        owner.word28 & 0xff
    );
    out2[113] = (byte) (
        (owner.word28 & 0x0000ff00) >>> 8
    );
    out2[114] = (byte) (
        (owner.word28 & 0x00ff0000) >>> 16
    );
    out2[115] = (byte) (
        (owner.word28 & 0xff000000) >>> 24
    );
    out2[116] = (byte) (
        owner.word29 & 0xff
    );
    out2[117] = (byte) (
        (owner.word29 & 0x0000ff00) >>> 8
    );
    out2[118] = (byte) (
        (owner.word29 & 0x00ff0000) >>> 16
    );
    out2[119] = (byte) (
        (owner.word29 & 0xff000000) >>> 24
    );
    out2[120] = (byte) (
        owner.word30 & 0xff
    );
    out2[121] = (byte) (
        (owner.word30 & 0x0000ff00) >>> 8
    );
    out2[122] = (byte) (
        (owner.word30 & 0x00ff0000) >>> 16
    );
    out2[123] = (byte) (
        (owner.word30 & 0xff000000) >>> 24
    );
    out2[124] = (byte) (
        owner.word31 & 0xff
    );
    out2[125] = (byte) (
        (owner.word31 & 0x0000ff00) >>> 8
    );
    out2[126] = (byte) (
        (owner.word31 & 0x00ff0000) >>> 16
    );
    out2[127] = (byte) (
        (owner.word31 & 0xff000000) >>> 24
    );
    out2[128] = (byte) (
        owner.word32 & 0xff
    );
    out2[129] = (byte) (
        (owner.word32 & 0x0000ff00) >>> 8
    );
    out2[130] = (byte) (
        (owner.word32 & 0x00ff0000) >>> 16
    );
    out2[131] = (byte) (
        (owner.word32 & 0xff000000) >>> 24
    );
    out2[132] = (byte) (
        owner.word33 & 0xff
    );
    out2[133] = (byte) (
        (owner.word33 & 0x0000ff00) >>> 8
    );
    out2[134] = (byte) (
        (owner.word33 & 0x00ff0000) >>> 16
    );
    out2[135] = (byte) (
        (owner.word33 & 0xff000000) >>> 24
    );
    out2[136] = (byte) (
        owner.word34 & 0xff
    );
    out2[137] = (byte) (
        (owner.word34 & 0x0000ff00) >>> 8
    );
    out2[138] = (byte) (
        (owner.word34 & 0x00ff0000) >>> 16
    );
    out2[139] = (byte) (
        (owner.word34 & 0xff000000) >>> 24
    );
    out2[140] = (byte) (
        owner.word35 & 0xff
    );
    out2[141] = (byte) (
        (owner.word35 & 0x0000ff00) >>> 8
    );
    out2[142] = (byte) (
        (owner.word35 & 0x00ff0000) >>> 16
    );
    out2[143] = (byte) (
        (owner.word35 & 0xff000000) >>> 24
    );
    out2[144] = (byte) (
        owner.word36 & 0xff
    );
    out2[145] = (byte) (
        (owner.word36 & 0x0000ff00) >>> 8
    );
    out2[146] = (byte) (
        (owner.word36 & 0x00ff0000) >>> 16
    );
    out2[147] = (byte) (
        (owner.word36 & 0xff000000) >>> 24
    );
    out2[148] = (byte) (
        owner.word37 & 0xff
    );
    out2[149] = (byte) (
        (owner.word37 & 0x0000ff00) >>> 8
    );
    out2[150] = (byte) (
        (owner.word37 & 0x00ff0000) >>> 16
    );
    out2[151] = (byte) (
        (owner.word37 & 0xff000000) >>> 24
    );
    out2[152] = (byte) (
        owner.word38 & 0xff
    );
    out2[153] = (byte) (
        (owner.word38 & 0x0000ff00) >>> 8
    );
    out2[154] = (byte) (
        (owner.word38 & 0x00ff0000) >>> 16
    );
    out2[155] = (byte) (
        (owner.word38 & 0xff000000) >>> 24
    );
    out2[156] = (byte) (
        owner.word39 & 0xff
    );
    out2[157] = (byte) (
        (owner.word39 & 0x0000ff00) >>> 8
    );
    out2[158] = (byte) (
        (owner.word39 & 0x00ff0000) >>> 16
    );
    out2[159] = (byte) (
        (owner.word39 & 0xff000000) >>> 24
    );
    out2[160] = (byte) (
        owner.word40 & 0xff
    );
    out2[161] = (byte) (
        (owner.word40 & 0x0000ff00) >>> 8
    );
    out2[162] = (byte) (
        (owner.word40 & 0x00ff0000) >>> 16
    );
    out2[163] = (byte) (
        (owner.word40 & 0xff000000) >>> 24
    );
    out2[164] = (byte) (
        owner.word41 & 0xff
    );
    out2[165] = (byte) (
        (owner.word41 & 0x0000ff00) >>> 8
    );
    out2[166] = (byte) (
        (owner.word41 & 0x00ff0000) >>> 16
    );
    out2[167] = (byte) (
        (owner.word41 & 0xff000000) >>> 24
    );
    out2[168] = (byte) (
        owner.word42 & 0xff
    );
    out2[169] = (byte) (
        (owner.word42 & 0x0000ff00) >>> 8
    );
    out2[170] = (byte) (
        (owner.word42 & 0x00ff0000) >>> 16
    );
    out2[171] = (byte) (
        (owner.word42 & 0xff000000) >>> 24
    );
    out2[172] = (byte) (
        owner.word43 & 0xff
    );
    out2[173] = (byte) (
        (owner.word43 & 0x0000ff00) >>> 8
    );
    out2[174] = (byte) (
        (owner.word43 & 0x00ff0000) >>> 16
    );
    out2[175] = (byte) (
        (owner.word43 & 0xff000000) >>> 24
    );
    out2[176] = (byte) (
        owner.word44 & 0xff
    );
    out2[177] = (byte) (
        (owner.word44 & 0x0000ff00) >>> 8
    );
    out2[178] = (byte) (
        (owner.word44 & 0x00ff0000) >>> 16
    );
    out2[179] = (byte) (
        (owner.word44 & 0xff000000) >>> 24
    );
    // word45 was read but never assigned, so indices 180 to 183 copy its entry value.
    out2[180] = (byte) (
        owner.word45 & 0xff
    );
    out2[181] = (byte) (
        (owner.word45 & 0x0000ff00) >>> 8
    );
    out2[182] = (byte) (
        (owner.word45 & 0x00ff0000) >>> 16
    );
    out2[183] = (byte) (
        (owner.word45 & 0xff000000) >>> 24
    );
    out2[184] = (byte) (
        owner.word46 & 0xff
    );
    out2[185] = (byte) (
        (owner.word46 & 0x0000ff00) >>> 8
    );
    out2[186] = (byte) (
        (owner.word46 & 0x00ff0000) >>> 16
    );
    out2[187] = (byte) (
        (owner.word46 & 0xff000000) >>> 24
    );
    out2[188] = (byte) (
        owner.word47 & 0xff
    );
    out2[189] = (byte) (
        (owner.word47 & 0x0000ff00) >>> 8
    );
    out2[190] = (byte) (
        (owner.word47 & 0x00ff0000) >>> 16
    );
    out2[191] = (byte) (
        (owner.word47 & 0xff000000) >>> 24
    );
    out2[192] = (byte) (
        owner.word48 & 0xff
    );
    out2[193] = (byte) (
        (owner.word48 & 0x0000ff00) >>> 8
    );
    out2[194] = (byte) (
        (owner.word48 & 0x00ff0000) >>> 16
    );
    out2[195] = (byte) (
        (owner.word48 & 0xff000000) >>> 24
    );
    out2[196] = (byte) (
        owner.word49 & 0xff
    );
    out2[197] = (byte) (
        (owner.word49 & 0x0000ff00) >>> 8
    );
    out2[198] = (byte) (
        (owner.word49 & 0x00ff0000) >>> 16
    );
    out2[199] = (byte) (
        (owner.word49 & 0xff000000) >>> 24
    );
    out2[200] = (byte) (
        owner.word50 & 0xff
    );
    out2[201] = (byte) (
        (owner.word50 & 0x0000ff00) >>> 8
    );
    out2[202] = (byte) (
        (owner.word50 & 0x00ff0000) >>> 16
    );
    out2[203] = (byte) (
        (owner.word50 & 0xff000000) >>> 24
    );
    out2[204] = (byte) (
        owner.word51 & 0xff
    );
    out2[205] = (byte) (
        (owner.word51 & 0x0000ff00) >>> 8
    );
    out2[206] = (byte) (
        (owner.word51 & 0x00ff0000) >>> 16
    );
    out2[207] = (byte) (
        (owner.word51 & 0xff000000) >>> 24
    );
    // Indices 208 to 211 carry word52 from the AND step on temp18 and temp17.
    out2[208] = (byte) (
        owner.word52 & 0xff
    );
    out2[209] = (byte) (
        (owner.word52 & 0x0000ff00) >>> 8
    );
    out2[210] = (byte) (
        (owner.word52 & 0x00ff0000) >>> 16
    );
    out2[211] = (byte) (
        (owner.word52 & 0xff000000) >>> 24
    );
    // word53 served only as a mask and is copied out unchanged.
    out2[212] = (byte) (
        owner.word53 & 0xff
    );
    out2[213] = (byte) (
        (owner.word53 & 0x0000ff00) >>> 8
    );
    out2[214] = (byte) (
        (owner.word53 & 0x00ff0000) >>> 16
    );
    out2[215] = (byte) (
        (owner.word53 & 0xff000000) >>> 24
    );
    out2[216] = (byte) (
        owner.word54 & 0xff
    );
    out2[217] = (byte) (
        (owner.word54 & 0x0000ff00) >>> 8
    );
    out2[218] = (byte) (
        (owner.word54 & 0x00ff0000) >>> 16
    );
    out2[219] = (byte) (
        (owner.word54 & 0xff000000) >>> 24
    );
    out2[220] = (byte) (
        owner.word55 & 0xff
    );
    out2[221] = (byte) (
        (owner.word55 & 0x0000ff00) >>> 8
    );
    out2[222] = (byte) (
        (owner.word55 & 0x00ff0000) >>> 16
    );
    out2[223] = (byte) (
        (owner.word55 & 0xff000000) >>> 24
    );
    out2[224] = (byte) (
        owner.word56 & 0xff
    );
    out2[225] = (byte) (
        (owner.word56 & 0x0000ff00) >>> 8
    );
    out2[226] = (byte) (
        (owner.word56 & 0x00ff0000) >>> 16
    );
    out2[227] = (byte) (
        (owner.word56 & 0xff000000) >>> 24
    );
    out2[228] = (byte) (
        owner.word57 & 0xff
    );
    out2[229] = (byte) (
        (owner.word57 & 0x0000ff00) >>> 8
    );
    out2[230] = (byte) (
        (owner.word57 & 0x00ff0000) >>> 16
    );
    out2[231] = (byte) (
        (owner.word57 & 0xff000000) >>> 24
    );
    out2[232] = (byte) (
        owner.word58 & 0xff
    );
    out2[233] = (byte) (
        (owner.word58 & 0x0000ff00) >>> 8
    );
    out2[234] = (byte) (
        (owner.word58 & 0x00ff0000) >>> 16
    );
    out2[235] = (byte) (
        (owner.word58 & 0xff000000) >>> 24
    );
    out2[236] = (byte) (
        owner.word59 & 0xff
    );
    out2[237] = (byte) (
        (owner.word59 & 0x0000ff00) >>> 8
    );
    out2[238] = (byte) (
        (owner.word59 & 0x00ff0000) >>> 16
    );
    out2[239] = (byte) (
        (owner.word59 & 0xff000000) >>> 24
    );
    out2[240] = (byte) (
        owner.word60 & 0xff
    );
    out2[241] = (byte) (
        (owner.word60 & 0x0000ff00) >>> 8
    );
    out2[242] = (byte) (
        (owner.word60 & 0x00ff0000) >>> 16
    );
    out2[243] = (byte) (
        (owner.word60 & 0xff000000) >>> 24
    );
    out2[244] = (byte) (
        owner.word61 & 0xff
    );
    out2[245] = (byte) (
        (owner.word61 & 0x0000ff00) >>> 8
    );
    out2[246] = (byte) (
        (owner.word61 & 0x00ff0000) >>> 16
    );
    out2[247] = (byte) (
        (owner.word61 & 0xff000000) >>> 24
    );
    // word62 from the OR step on temp18 and temp17 fills indices 248 to 251.
    out2[248] = (byte) (
        owner.word62 & 0xff
    );
    out2[249] = (byte) (
        (owner.word62 & 0x0000ff00) >>> 8
    );
    out2[250] = (byte) (
        (owner.word62 & 0x00ff0000) >>> 16
    );
    out2[251] = (byte) (
        (owner.word62 & 0xff000000) >>> 24
    );
    out2[252] = (byte) (
        owner.word63 & 0xff
    );
    out2[253] = (byte) (
        (owner.word63 & 0x0000ff00) >>> 8
    );
    out2[254] = (byte) (
        (owner.word63 & 0x00ff0000) >>> 16
    );
    // This is the last write, at index 255 = 4*63+3. Slots past 255 in a longer array are left as
    // they were.
    out2[255] = (byte) (
        (owner.word63 & 0xff000000) >>> 24
    );
  }
}
