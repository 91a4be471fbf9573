/*
 * Holds attribute id arrays plus int fields that name single positions inside such arrays; nothing
 * in this class reads these values. The ints get literal initializers and the arrays are built in
 * one static block. Java runs both during class initialization, which the first read of any field
 * triggers, so outside readers see the arrays already filled. A position only has meaning against
 * the array it was counted in, and no field records which array that is, so any pairing has to
 * come from the code that uses them. The class is abstract, declares no instance members, and none
 * of its fields is final.
 */
package resource.ids;

/**
 * Styleable attribute id arrays together with the indices of single attributes inside them.
 */
public abstract class StyleableAttrs {

    /**
     * The first statement of the static block sets this to 29 ids in increasing order, so valid
     * positions are 0 to 28. As a worked read, position 18 (the value of attrA0) gives 2130969067
     * here, and position 12 (the value of attrA1) gives 2130968930. Nothing in this class says
     * either field is meant for this array.
     */
    public static int[] layoutAttrs;

    /**
     * The int fields fall into families by a trailing digit 0 to 7, or by having no digit. Inside
     * a family the values mostly grow by one per letter, as attrA0 18, attrB0 19 and attrC0 20
     * show. Each value is a zero-based position, so it has to stay below the length of the array
     * it is applied to. An index equal to or above that length makes the array read throw
     * ArrayIndexOutOfBoundsException.
     */
    public static int attrA0 = 18;
    public static int attrA1 = 12;
    /**
     * No initializer, so Java sets it to 0, which selects the first id of whatever array it is
     * used with. Any int field here declared without a value, such as attrB4, attrC2 or attrD, is
     * 0 in the same way.
     */
    public static int attrA3;
    /**
     * The 5 family holds two runs. attrj5 through attrz5 continue into attrA5 through attrI5 and
     * count 0 to 25 without gaps. attrK5 then restarts at 0, attrL5 to attrU5 go 1 to 10, attrV5
     * is 12 and attrW5 is 14, so 11 and 13 have no field in that second run. attrY5, with no
     * initializer, is also 0.
     */
    public static int attrA5 = 17;
    /**
     * Read in the order attra6, attrb6 … attrz6, attrA6 … attrZ6, attra7 … attrk7, the 6 and 7
     * fields count 0 to 64 in steps of one. The only gap is between attrc7 and attrd7, where 55
     * and 56 are skipped. An array used with the top of that range needs at least 65 ids: attrsZ5
     * has exactly 65, and attrsB, attrsN1, attrsO1, attrsQ1 and attrsu2 are longer.
     */
    public static int attrA6 = 26;

    public static int attrB0 = 19;
    /**
     * Among the 1 fields the longest run is attro1 0, then attrp1 1 through attrz1 11, then attrA1
     * 12 through attrH1 19. Shorter runs restart at 0: attrJ1 0 and attrK1 1; attrX1 0, attrY1 1
     * and attra1 2 to attre1 6; attrh1 0 and attri1 1; attrk1 0, attrl1 1 and attrm1 2.
     */
    public static int attrB1 = 13;
    /**
     * The 3 fields form short runs that restart low: attrA3 0 and attrB3 1, attrD3 0 and attrE3 1,
     * attrG3 0 to attrI3 2, attrK3 0 to attrM3 2, attrP3 0 to attrR3 2, and attrl3 0 to attru3 9.
     */
    public static int attrB3 = 1;
    /**
     * The 4 fields also restart. attrB4 and attrE4 are both 0, attrF4 to attrN4 count 1 to 9,
     * attrS4 0 to attrZ4 7, and attrc4 0 to attrm4 10. attrv4 stands alone at 0.
     */
    public static int attrB4;
    public static int attrB5 = 18;
    public static int attrB6 = 27;

    public static int attrC0 = 20;
    public static int attrC1 = 14;
    /**
     * In the 2 family, attrC2 and attrE2 are 0 and attrF2 to attrU2 count 1 to 16. After that
     * attrV2 jumps to 19 and attrW2 to 20, leaving 17 and 18 without a field. attrY2, attrb2,
     * attrd2 and attri2 each restart at 0.
     */
    public static int attrC2;
    public static int attrC5 = 19;
    public static int attrC6 = 28;

    /**
     * The fields with no trailing digit count in short runs: attrD 0 to attrJ 6, attrP 0 to attrZ
     * 10, attrl 0 to attrs 7, and attrv 0 with attrw 1. attrN stands alone at 0.
     */
    public static int attrD;
    public static int attrD0 = 21;
    public static int attrD1 = 15;
    public static int attrD3;
    public static int attrD5 = 20;
    public static int attrD6 = 29;

    /**
     * Holds 1, the same value as attrE3, attrQ, attrQ3 and others. Each field is its own int copy,
     * so reassigning one never moves another, even when they hold the same number.
     */
    public static int attrE = 1;
    public static int attrE0 = 22;
    public static int attrE1 = 16;
    public static int attrE2;
    public static int attrE3 = 1;
    public static int attrE4;
    public static int attrE5 = 21;
    public static int attrE6 = 30;

    public static int attrF = 2;
    public static int attrF0 = 23;
    public static int attrF1 = 17;
    public static int attrF2 = 1;
    public static int attrF4 = 1;
    public static int attrF5 = 22;
    public static int attrF6 = 31;

    public static int attrG = 3;
    public static int attrG0 = 24;
    public static int attrG1 = 18;
    public static int attrG2 = 2;
    public static int attrG3;
    public static int attrG4 = 2;
    public static int attrG5 = 23;
    public static int attrG6 = 32;

    public static int attrH = 4;
    public static int attrH0 = 25;
    public static int attrH1 = 19;
    public static int attrH2 = 3;
    public static int attrH3 = 1;
    public static int attrH4 = 3;
    public static int attrH5 = 24;
    public static int attrH6 = 33;

    public static int attrI = 5;
    public static int attrI0 = 26;
    public static int attrI2 = 4;
    public static int attrI3 = 2;
    public static int attrI4 = 4;
    public static int attrI5 = 25;
    public static int attrI6 = 34;

    public static int attrJ = 6;
    public static int attrJ0 = 27;
    public static int attrJ1;
    public static int attrJ2 = 5;
    public static int attrJ4 = 5;
    public static int attrJ6 = 35;

    public static int attrK0 = 28;
    public static int attrK1 = 1;
    public static int attrK2 = 6;
    public static int attrK3;
    public static int attrK4 = 6;
    public static int attrK5;
    public static int attrK6 = 36;

    public static int attrL0 = 29;
    public static int attrL2 = 7;
    public static int attrL3 = 1;
    public static int attrL4 = 7;
    public static int attrL5 = 1;
    public static int attrL6 = 37;

    public static int attrM0 = 30;
    public static int attrM2 = 8;
    public static int attrM3 = 2;
    public static int attrM4 = 8;
    public static int attrM5 = 2;
    public static int attrM6 = 38;

    public static int attrN;
    public static int attrN0 = 31;
    public static int attrN2 = 9;
    public static int attrN4 = 9;
    public static int attrN5 = 3;
    public static int attrN6 = 39;

    public static int attrO0 = 32;
    public static int attrO2 = 10;
    public static int attrO5 = 4;
    public static int attrO6 = 40;

    public static int attrP;
    public static int attrP0 = 33;
    public static int attrP2 = 11;
    public static int attrP3;
    public static int attrP5 = 5;
    public static int attrP6 = 41;

    public static int attrQ = 1;
    public static int attrQ0 = 34;
    public static int attrQ2 = 12;
    public static int attrQ3 = 1;
    public static int attrQ5 = 6;
    public static int attrQ6 = 42;

    public static int attrR = 2;
    public static int attrR0 = 35;
    public static int attrR2 = 13;
    public static int attrR3 = 2;
    public static int attrR5 = 7;
    public static int attrR6 = 43;

    public static int attrS = 3;
    public static int attrS0 = 36;
    public static int attrS2 = 14;
    public static int attrS4;
    public static int attrS5 = 8;
    public static int attrS6 = 44;

    public static int attrT = 4;
    public static int attrT0 = 37;
    public static int attrT2 = 15;
    public static int attrT4 = 1;
    public static int attrT5 = 9;
    public static int attrT6 = 45;

    public static int attrU = 5;
    /**
     * attrT0 is 37 and this is 39, so position 38 is skipped in the 0 run. The same run also skips
     * 2 between attrk0 at 1 and attrl0 at 3.
     */
    public static int attrU0 = 39;
    public static int attrU2 = 16;
    public static int attrU4 = 2;
    public static int attrU5 = 10;
    public static int attrU6 = 46;

    public static int attrV = 6;
    public static int attrV0 = 40;
    public static int attrV2 = 19;
    public static int attrV4 = 3;
    public static int attrV5 = 12;
    public static int attrV6 = 47;

    public static int attrW = 7;
    public static int attrW0 = 41;
    public static int attrW2 = 20;
    public static int attrW4 = 4;
    public static int attrW5 = 14;
    public static int attrW6 = 48;

    public static int attrX = 8;
    public static int attrX1;
    public static int attrX4 = 5;
    public static int attrX6 = 49;

    public static int attrY = 9;
    /**
     * Starts a separate 0 run: attrY0 0, attrZ0 1, then attra0 11 to attrf0 16. Those last six
     * reuse the values 11 to 16 that attrt0 through attry0 already hold in the main run.
     */
    public static int attrY0;
    public static int attrY1 = 1;
    public static int attrY2;
    public static int attrY4 = 6;
    public static int attrY5;
    public static int attrY6 = 50;

    public static int attrZ = 10;
    public static int attrZ0 = 1;
    public static int attrZ2 = 1;
    public static int attrZ4 = 7;
    public static int attrZ6 = 51;

    public static int attra0 = 11;
    public static int attra1 = 2;
    public static int attra3 = 2;
    /**
     * Has no initializer, so it is 0 and opens the 6 and 7 run described at attrA6.
     */
    public static int attra6;
    /**
     * Continues directly from attrZ6 at 51.
     */
    public static int attra7 = 52;

    public static int attrb0 = 12;
    public static int attrb1 = 3;
    public static int attrb2;
    public static int attrb6 = 1;
    public static int attrb7 = 53;

    public static int attrc0 = 13;
    public static int attrc1 = 4;
    public static int attrc3 = 1;
    public static int attrc4;
    public static int attrc6 = 2;
    public static int attrc7 = 54;

    public static int attrd0 = 14;
    public static int attrd1 = 5;
    public static int attrd2;
    public static int attrd3 = 2;
    public static int attrd4 = 1;
    public static int attrd6 = 3;
    /**
     * Jumps from attrc7 at 54 to 57, so positions 55 and 56 get no field in this run.
     */
    public static int attrd7 = 57;

    public static int attre0 = 15;
    public static int attre1 = 6;
    public static int attre2 = 1;
    public static int attre3 = 3;
    public static int attre4 = 2;
    public static int attre6 = 4;
    public static int attre7 = 58;

    public static int attrf0 = 16;
    public static int attrf3 = 4;
    public static int attrf4 = 3;
    public static int attrf6 = 5;
    public static int attrf7 = 59;

    /**
     * Follows attrf3 at 4, so 5 is skipped in the run from attrc3 at 1 to attrj3 at 9.
     */
    public static int attrg3 = 6;
    public static int attrg4 = 4;
    public static int attrg6 = 6;
    public static int attrg7 = 60;

    public static int attrh1;
    public static int attrh3 = 7;
    public static int attrh4 = 5;
    public static int attrh6 = 7;
    public static int attrh7 = 61;

    public static int attri1 = 1;
    public static int attri2;
    public static int attri3 = 8;
    public static int attri4 = 6;
    public static int attri6 = 8;
    public static int attri7 = 62;

    /**
     * Opens the main 0 run: attrj0 0, attrk0 1, attrl0 3, then one more per letter up to attrW0
     * 41, with 2 and 38 skipped.
     */
    public static int attrj0;
    public static int attrj2 = 1;
    public static int attrj3 = 9;
    public static int attrj4 = 7;
    public static int attrj5;
    public static int attrj6 = 9;
    public static int attrj7 = 63;

    public static int attrk0 = 1;
    public static int attrk1;
    public static int attrk2 = 2;
    public static int attrk4 = 8;
    public static int attrk5 = 1;
    public static int attrk6 = 10;
    /**
     * 64 is the largest value held by any int field in this class, so an array used with it needs
     * at least 65 ids.
     */
    public static int attrk7 = 64;

    public static int attrl;
    public static int attrl0 = 3;
    public static int attrl1 = 1;
    public static int attrl3;
    public static int attrl4 = 9;
    public static int attrl5 = 2;
    public static int attrl6 = 11;

    public static int attrm = 1;
    public static int attrm0 = 4;
    public static int attrm1 = 2;
    public static int attrm3 = 1;
    public static int attrm4 = 10;
    public static int attrm5 = 3;
    public static int attrm6 = 12;
    /**
     * Unassigned, so 0. With attrn7 1 and attro7 2 it forms a three-field run in the 7 family,
     * separate from the run that attra7 to attrk7 continue.
     */
    public static int attrm7;

    public static int attrn = 2;
    public static int attrn0 = 5;
    public static int attrn3 = 2;
    public static int attrn5 = 4;
    public static int attrn6 = 13;
    public static int attrn7 = 1;

    public static int attro = 3;
    public static int attro0 = 6;
    public static int attro1;
    public static int attro3 = 3;
    public static int attro5 = 5;
    public static int attro6 = 14;
    public static int attro7 = 2;

    public static int attrp = 4;
    public static int attrp0 = 7;
    public static int attrp1 = 1;
    public static int attrp3 = 4;
    public static int attrp5 = 6;
    public static int attrp6 = 15;

    public static int attrq = 5;
    public static int attrq0 = 8;
    public static int attrq1 = 2;
    public static int attrq3 = 5;
    public static int attrq5 = 7;
    public static int attrq6 = 16;

    public static int attrr = 6;
    public static int attrr0 = 9;
    public static int attrr1 = 3;
    public static int attrr3 = 6;
    public static int attrr5 = 8;
    public static int attrr6 = 17;

    public static int attrs = 7;
    public static int attrs0 = 10;
    public static int attrs1 = 4;
    public static int attrs3 = 7;
    public static int attrs5 = 9;
    public static int attrs6 = 18;

    public static int attrt0 = 11;
    public static int attrt1 = 5;
    public static int attrt3 = 8;
    public static int attrt5 = 10;
    public static int attrt6 = 19;

    public static int attru0 = 12;
    public static int attru1 = 6;
    public static int attru3 = 9;
    public static int attru5 = 11;
    public static int attru6 = 20;

    public static int attrv;
    public static int attrv0 = 13;
    public static int attrv1 = 7;
    public static int attrv4;
    public static int attrv5 = 12;
    public static int attrv6 = 21;

    public static int attrw0 = 14;
    public static int attrw1 = 8;
    /**
     * Declared after attrw1 although it has no digit. Since each int initializer is a literal,
     * declaration order does not change any value.
     */
    public static int attrw = 1;
    public static int attrw5 = 13;
    public static int attrw6 = 22;

    public static int attrx0 = 15;
    public static int attrx1 = 9;
    public static int attrx3;
    public static int attrx5 = 14;
    public static int attrx6 = 23;

    public static int attry0 = 16;
    public static int attry1 = 10;
    public static int attry3 = 1;
    public static int attry5 = 15;
    public static int attry6 = 24;

    public static int attrz0 = 17;
    public static int attrz1 = 11;
    public static int attrz5 = 16;
    public static int attrz6 = 25;

    /**
     * These array fields stay null until the static block assigns them. That block runs during
     * class initialization, before any outside read of a field returns, so outside code finds them
     * filled. The arrays are ordinary mutable objects shared by every reader: writing an element
     * or reassigning a field changes what all later readers get.
     */
    public static int[] attrsb;
    public static int[] attrsc;
    /**
     * Gets a zero-length array, so no index is valid for it, 0 included. Any indexed read throws
     * ArrayIndexOutOfBoundsException, while its length reads as 0.
     */
    public static int[] emptyAttrs;
    public static int[] attrse;
    public static int[] attrsf;
    public static int[] attrsg;
    public static int[] attrsh;
    public static int[] attrsi;
    public static int[] attrsj;
    public static int[] attrsk;
    public static int[] attrst;
    public static int[] attrsu;
    public static int[] attrsx;
    public static int[] attrsy;
    public static int[] attrsz;
    public static int[] attrsA;
    public static int[] attrsB;
    public static int[] attrsC;
    public static int[] attrsK;
    public static int[] attrsL;
    public static int[] attrsM;
    public static int[] attrsO;
    public static int[] attrsg0;
    public static int[] attrsh0;
    public static int[] attrsi0;
    public static int[] attrsX0;
    public static int[] attrsf1;
    public static int[] attrsg1;
    public static int[] attrsj1;
    public static int[] attrsn1;
    public static int[] attrsI1;
    public static int[] attrsL1;
    public static int[] attrsM1;
    public static int[] attrsN1;
    public static int[] attrsO1;
    public static int[] attrsP1;
    public static int[] attrsQ1;
    public static int[] attrsR1;
    public static int[] attrsS1;
    public static int[] attrsT1;
    public static int[] attrsU1;
    public static int[] attrsV1;
    public static int[] attrsW1;
    public static int[] attrsZ1;
    public static int[] attrsa2;
    public static int[] attrsc2;
    public static int[] attrsf2;
    public static int[] attrsg2;
    public static int[] attrsh2;
    public static int[] attrsl2;
    public static int[] attrsm2;
    public static int[] attrsn2;
    public static int[] attrso2;
    public static int[] attrsp2;
    public static int[] attrsq2;
    public static int[] attrsr2;
    public static int[] attrss2;
    public static int[] attrst2;
    public static int[] attrsu2;
    public static int[] attrsv2;
    public static int[] attrsw2;
    public static int[] attrsx2;
    public static int[] attrsy2;
    public static int[] attrsz2;
    public static int[] attrsA2;
    public static int[] attrsB2;
    public static int[] attrsD2;
    public static int[] attrsX2;
    public static int[] attrsb3;
    public static int[] attrsk3;
    public static int[] attrsv3;
    public static int[] attrsw3;
    public static int[] attrsz3;
    public static int[] attrsC3;
    public static int[] attrsF3;
    public static int[] attrsJ3;
    public static int[] attrsN3;
    public static int[] attrsO3;
    public static int[] attrsS3;
    public static int[] attrsT3;
    public static int[] attrsU3;
    public static int[] attrsV3;
    public static int[] attrsW3;
    public static int[] attrsX3;
    public static int[] attrsY3;
    public static int[] attrsZ3;
    public static int[] attrsa4;
    public static int[] attrsb4;
    public static int[] attrsn4;
    public static int[] attrso4;
    public static int[] attrsp4;
    public static int[] attrsq4;
    public static int[] attrsr4;
    public static int[] attrss4;
    public static int[] attrst4;
    public static int[] attrsu4;
    public static int[] attrsw4;
    public static int[] attrsx4;
    public static int[] attrsy4;
    public static int[] attrsz4;
    public static int[] attrsA4;
    public static int[] attrsC4;
    public static int[] attrsD4;
    public static int[] attrsO4;
    public static int[] attrsP4;
    public static int[] attrsQ4;
    public static int[] attrsR4;
    public static int[] attrsa5;
    public static int[] attrsb5;
    public static int[] attrsc5;
    public static int[] attrsd5;
    public static int[] attrse5;
    public static int[] attrsf5;
    public static int[] attrsg5;
    public static int[] attrsh5;
    public static int[] attrsi5;
    public static int[] attrsJ5;
    public static int[] attrsX5;
    public static int[] attrsZ5;
    public static int[] attrsl7;
    public static int[] attrsp7;
    public static int[] attrsq7;
    public static int[] attrsr7;
    public static int[] attrss7;
    public static int[] attrst7;
    public static int[] attrsu7;
    public static int[] attrsv7;
    /**
     * Its single id, 16842948, is also the first id of attrsN1, attrsO1, attrsQ1, attrsu2 and
     * attrsy4 and the second of attrsv2. The same id therefore sits at position 0 in some arrays
     * and at 1 in another.
     */
    public static int[] baseAttr;
    public static int[] attrsx7;

    static {
        // Each array built here lists its ids in increasing numeric order. The statements only
        // allocate and assign and never read another field, so their order does not affect any
        // result.
        layoutAttrs = new int[] {
                2130968651, 2130968658, 2130968659, 2130968833, 2130968834, 2130968835, 2130968836,
                2130968837, 2130968838, 2130968877, 2130968903, 2130968904, 2130968930, 2130969028,
                2130969035, 2130969043, 2130969044, 2130969047, 2130969067, 2130969088, 2130969207,
                2130969295, 2130969352, 2130969371, 2130969372, 2130969527, 2130969531, 2130969645,
                2130969657
        };
        // A single id, so only position 0 is valid. The same id is also position 0 of attrsS1 and
        // attrsw2.
        attrsb = new int[] { 16842931 };
        // Its one id also opens attrsh0 and appears in attrsN1, attrsO1, attrsQ1, attrsZ5 and
        // attrsq7.
        attrsc = new int[] { 16843071 };
        emptyAttrs = new int[] {};
        // Five of its six ids also appear in layoutAttrs, mostly at different positions.
        // 2130969028 is position 3 here and 13 there, and 2130969657 is 5 here and 28 there. Only
        // 2130968651 and 2130968658 sit at the same positions, 0 and 1, in both.
        attrse = new int[] {
                2130968651, 2130968658, 2130968793, 2130969028, 2130969531, 2130969657
        };
        attrsf = new int[] { 2130968955, 2130969073 };
        attrsg = new int[] {
                16842994, 2130968711, 2130968712, 2130969196, 2130969197, 2130969291, 2130969442,
                2130969454
        };
        // Holds the same six ids in the same order as attrsc5, but the two are separate array
        // objects. == between them is false while java.util.Arrays.equals is true, and writing an
        // element of one leaves the other unchanged.
        attrsh = new int[] {
                16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        };
        // Its second id, 16843161, is the only id of attrsd5 and the first of attrsj. A position
        // for it is therefore 1 here and 0 in those two.
        attrsi = new int[] { 16842960, 16843161 };
        attrsj = new int[] {
                16843161, 16843849, 16843850, 16843851
        };
        // 2130968930 sits at position 3 here, at 12 in layoutAttrs and at 1 in attrsL, so one
        // attribute needs a different index in each array. An index counted for one of these
        // arrays, read against another, returns a different id.
        attrsk = new int[] {
                16842964, 16843919, 16844096, 2130968930, 2130968956, 2130969186, 2130969187,
                2130969521
        };
        attrst = new int[] {
                2130969515, 2130969516, 2130969518, 2130969519
        };
        attrsu = new int[] { 2130969183, 2130969184 };
        attrsx = new int[] {
                16843033, 2130969506, 2130969643, 2130969644
        };
        attrsy = new int[] {
                16843074, 2130969638, 2130969639, 2130969640
        };
        attrsz = new int[] {
                16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
        };
        // Holds 22 ids, positions 0 to 21. Its first id, 16842804, is also first in attrsz,
        // attrsi0, attrsJ3, attrsl7 and attrsq7.
        attrsA = new int[] {
                16842804, 2130968644, 2130968645, 2130968646, 2130968647, 2130968648, 2130968912,
                2130968913, 2130968914, 2130968915, 2130968917, 2130968918, 2130968919, 2130968920,
                2130968933, 2130968982, 2130969004, 2130969013, 2130969113, 2130969189, 2130969580,
                2130969614
        };
        // The longest array here at 127 ids, positions 0 to 126, so every int field value in this
        // class fits inside its bounds, the largest being 64.
        attrsB = new int[] {
                16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582,
                2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589,
                2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597,
                2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604,
                2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968615,
                2130968620, 2130968621, 2130968622, 2130968623, 2130968643, 2130968686, 2130968704,
                2130968705, 2130968706, 2130968707, 2130968708, 2130968714, 2130968715, 2130968741,
                2130968750, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806,
                2130968807, 2130968814, 2130968815, 2130968822, 2130968848, 2130968894, 2130968899,
                2130968900, 2130968905, 2130968907, 2130968922, 2130968923, 2130968926, 2130968927,
                2130968929, 2130969043, 2130969061, 2130969192, 2130969193, 2130969194, 2130969195,
                2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204,
                2130969205, 2130969206, 2130969323, 2130969324, 2130969325, 2130969351, 2130969353,
                2130969379, 2130969381, 2130969382, 2130969383, 2130969415, 2130969420, 2130969422,
                2130969423, 2130969465, 2130969466, 2130969545, 2130969591, 2130969593, 2130969594,
                2130969595, 2130969597, 2130969598, 2130969599, 2130969600, 2130969608, 2130969609,
                2130969659, 2130969660, 2130969661, 2130969662, 2130969699, 2130969714, 2130969715,
                2130969716, 2130969717, 2130969718, 2130969719, 2130969720, 2130969721, 2130969722,
                2130969723
        };
        attrsC = new int[] {
                2130968652, 2130968662, 2130968664, 2130969045, 2130969240, 2130969302, 2130969698
        };
        attrsK = new int[] {
                16843065, 2130969033, 2130969068, 2130969252, 2130969434, 2130969436, 2130969670,
                2130969673, 2130969675
        };
        // Holds 11 ids, with 2130968930 at position 1, the case compared at attrsk.
        attrsL = new int[] {
                2130968660, 2130968930, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972,
                2130969036, 2130969316, 2130969318, 2130969319
        };
        attrsM = new int[] { 2130969083 };
        attrsO = new int[] {
                16843039, 16843840, 2130968660, 2130968673, 2130968674, 2130968675, 2130968676,
                2130968677, 2130968679, 2130968680, 2130968681, 2130969020, 2130969316, 2130969318,
                2130969319, 2130969322, 2130969427, 2130969430
        };
        attrsg0 = new int[] { 2130968627 };
        attrsh0 = new int[] {
                16843071, 16843072, 2130968718, 2130968719, 2130968720, 2130968722, 2130968723,
                2130968724, 2130968839, 2130968840, 2130968842, 2130968843, 2130968845
        };
        attrsi0 = new int[] {
                16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968744,
                2130968745, 2130968748, 2130968749, 2130968751, 2130968752, 2130968753, 2130968755,
                2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968766,
                2130968767, 2130968768, 2130968770, 2130968786, 2130968787, 2130968788, 2130968789,
                2130968790, 2130968791, 2130968792, 2130968945, 2130969034, 2130969048, 2130969053,
                2130969398, 2130969427, 2130969430, 2130969438, 2130969610, 2130969619
        };
        attrsX0 = new int[] {
                2130968743, 2130968762, 2130968763, 2130968764, 2130969424, 2130969455, 2130969457
        };
        attrsf1 = new int[] {
                2130969069, 2130969071, 2130969072
        };
        attrsg1 = new int[] { 2130968782, 2130968785 };
        attrsj1 = new int[] {
                2130968783, 2130969232, 2130969425
        };
        attrsn1 = new int[] {
                2130968797, 2130968798, 2130968846, 2130968958, 2130968959, 2130968960, 2130968961,
                2130968962, 2130968963, 2130968964, 2130968967, 2130969015, 2130969243, 2130969405,
                2130969407, 2130969522, 2130969645, 2130969647, 2130969648, 2130969658
        };
        attrsI1 = new int[] {
                2130969121, 2130969122
        };
        attrsL1 = new int[] {
                16843173, 16843551, 16844359, 2130968628, 2130969109
        };
        attrsM1 = new int[] {
                16843015, 2130968709, 2130968716, 2130968717
        };
        // attrsN1 and attrsQ1 agree on positions 0 to 12. From position 13 on they differ: attrsN1
        // has 16843551 there and attrsQ1 has 16843189. Each also holds ids the other lacks, such
        // as 2130969141 only here and 16843190 only in attrsQ1, so positions in their long shared
        // runs drift apart.
        attrsN1 = new int[] {
                16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
                16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553,
                16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
                16843702, 16843770, 16843840, 2130968632, 2130968633, 2130968668, 2130968669,
                2130968670, 2130968736, 2130968828, 2130968829, 2130968911, 2130968984, 2130968985,
                2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992,
                2130968993, 2130968994, 2130968995, 2130968996, 2130968998, 2130968999, 2130969000,
                2130969001, 2130969002, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127,
                2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134,
                2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141,
                2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148,
                2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155,
                2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162,
                2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969170,
                2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177,
                2130969178, 2130969181, 2130969185, 2130969285, 2130969286, 2130969331, 2130969340,
                2130969349, 2130969373, 2130969374, 2130969375, 2130969678, 2130969680, 2130969682,
                2130969704
        };
        // Begins with 16842948 like attrsN1, but its second id is 16842965. The two therefore
        // differ from position 1 on, even though their later runs of ids overlap heavily.
        attrsO1 = new int[] {
                16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996,
                16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040,
                16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091,
                16844092, 2130968668, 2130968669, 2130968670, 2130968736, 2130968774, 2130968775,
                2130968776, 2130968777, 2130968778, 2130968825, 2130968828, 2130968829, 2130968984,
                2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991,
                2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968998, 2130968999,
                2130969000, 2130969001, 2130969002, 2130969115, 2130969123, 2130969124, 2130969125,
                2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132,
                2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139,
                2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146,
                2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153,
                2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160,
                2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167,
                2130969168, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175,
                2130969176, 2130969177, 2130969178, 2130969181, 2130969182, 2130969185
        };
        attrsP1 = new int[] {
                2130968831,
                2130969345
        };
        attrsQ1 = new int[] {
                16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
                16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551,
                16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968633,
                2130968668, 2130968669, 2130968670, 2130968736, 2130968824, 2130968828, 2130968829,
                2130968893, 2130968911, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988,
                2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995,
                2130968996, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969123,
                2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130,
                2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137,
                2130969138, 2130969139, 2130969140, 2130969142, 2130969143, 2130969144, 2130969145,
                2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152,
                2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159,
                2130969160, 2130969161, 2130969162, 2130969163, 2130969165, 2130969166, 2130969167,
                2130969168, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175,
                2130969176, 2130969177, 2130969178, 2130969181, 2130969185, 2130969285, 2130969286,
                2130969331, 2130969340, 2130969349, 2130969375, 2130969680, 2130969682
        };
        attrsR1 = new int[] {
                2130969108, 2130969520
        };
        attrsS1 = new int[] {
                16842931, 2130969118, 2130969119, 2130969120, 2130969169, 2130969179, 2130969180
        };
        attrsT1 = new int[] {
                2130968641, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876,
                2130968878, 2130968879, 2130968880, 2130969249
        };
        attrsU1 = new int[] {
                2130968639, 2130968640, 2130968665, 2130968800, 2130968916, 2130969019, 2130969464,
                2130969626
        };
        attrsV1 = new int[] {
                2130968796, 2130968930, 2130968965, 2130969034, 2130969438, 2130969452
        };
        attrsW1 = new int[] {
                2130968671, 2130968672
        };
        attrsZ1 = new int[] {
                16842766, 2130968660, 2130968661, 2130968685, 2130968930, 2130968945, 2130968973,
                2130968974, 2130969034, 2130969046, 2130969242, 2130969369, 2130969398, 2130969427,
                2130969430, 2130969438, 2130969692
        };
        // Its one id is also position 0 of attrsW1.
        attrsa2 = new int[] { 2130968671 };
        attrsc2 = new int[] {
                2130969097, 2130969190
        };
        // Seven consecutive ids from 2130969005 to 2130969011, so an id's position is its distance
        // from the first. For example, 2130969009 is at 4.
        attrsf2 = new int[] {
                2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011
        };
        attrsg2 = new int[] {
                16844082, 16844083, 16844095, 16844143, 16844144, 2130969003, 2130969012, 2130969013,
                2130969014, 2130969687
        };
        attrsh2 = new int[] { 16843017, 16843264, 2130969016 };
        attrsl2 = new int[] {
                16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051
        };
        attrsm2 = new int[] { 16843173, 16844052 };
        attrsn2 = new int[] {
                2130968630, 2130968682, 2130968702, 2130968847, 2130968868, 2130969062, 2130969063,
                2130969064, 2130969065, 2130969314, 2130969400, 2130969401, 2130969402, 2130969706
        };
        attrso2 = new int[] {
                2130969316, 2130969318, 2130969319, 2130969322
        };
        // Contains all twelve ids of attrsr7, but at other positions, because this array starts
        // with 16843551. For example, 16843552 is position 1 here and 0 in attrsr7, and 2130969678
        // is 16 here and 11 there.
        attrsp2 = new int[] {
                16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
                16843559, 16843560, 16843770, 16843840, 2130968870, 2130969018, 2130969285,
                2130969287, 2130969678, 2130969680, 2130969682
        };
        // attrsq2 and attrss2 each hold 21 ids and agree on the first 16. attrsq2 then ends with
        // 2130969708 to 2130969712, while attrss2 ends with 2130969707 to 2130969711. So
        // 2130969708 is position 16 in attrsq2 and 17 in attrss2.
        attrsq2 = new int[] {
                16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130968870, 2130969018, 2130969285, 2130969287, 2130969680,
                2130969682, 2130969708, 2130969709, 2130969710, 2130969711, 2130969712
        };
        attrsr2 = new int[] {
                2130968870, 2130968911, 2130969018, 2130969106, 2130969287, 2130969331, 2130969334,
                2130969335, 2130969336, 2130969337, 2130969458, 2130969680
        };
        attrss2 = new int[] {
                16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130968870, 2130969018, 2130969285, 2130969287, 2130969680,
                2130969682, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711
        };
        attrst2 = new int[] {
                2130969018, 2130969287, 2130969288, 2130969289, 2130969304, 2130969306, 2130969307,
                2130969684, 2130969685, 2130969686, 2130969701, 2130969702, 2130969703
        };
        // Holds 75 ids, positions 0 to 74, and shares its first id and much of the run from
        // 2130969123 upward with attrsN1, attrsO1 and attrsQ1. It leaves out 2130969157 inside
        // that run, so from 2130969158 on its positions are one lower than an unbroken count from
        // 2130969123 would give.
        attrsu2 = new int[] {
                16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701,
                16843702, 2130968668, 2130968669, 2130968670, 2130968736, 2130968828, 2130968829,
                2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129,
                2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136,
                2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143,
                2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150,
                2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969158,
                2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165,
                2130969166, 2130969167, 2130969168, 2130969170, 2130969171, 2130969172, 2130969173,
                2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969181, 2130969185,
                2130969241, 2130969245, 2130969251, 2130969255
        };
        attrsv2 = new int[] {
                16842927, 16842948, 16843046, 16843047, 16843048, 2130968904, 2130968906,
                2130969246, 2130969437
        };
        attrsw2 = new int[] {
                16842931, 16842996, 16842997, 16843137
        };
        attrsx2 = new int[] { 2130969066, 2130969070 };
        attrsy2 = new int[] { 16843436, 16843437 };
        // Four consecutive ids, 2130968653 to 2130968656, at positions 0 to 3.
        attrsz2 = new int[] {
                2130968653, 2130968654, 2130968655, 2130968656
        };
        attrsA2 = new int[] {
                2130969209, 2130969210, 2130969211, 2130969212, 2130969213
        };
        // Its one id is also position 2 of attrsC4.
        attrsB2 = new int[] { 16843296 };
        attrsD2 = new int[] {
                16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968660, 2130968661,
                2130968856, 2130968930, 2130969047, 2130969049, 2130969050, 2130969051, 2130969054,
                2130969055, 2130969398, 2130969427, 2130969430, 2130969523, 2130969524
        };
        attrsX2 = new int[] {
                2130968742, 2130969424, 2130969457
        };
        attrsb3 = new int[] {
                16843277, 2130968881, 2130968882, 2130968883, 2130968884, 2130969301, 2130969380,
                2130969724, 2130969725, 2130969726
        };
        attrsk3 = new int[] {
                16843191, 16843192, 16843193, 16843194, 2130969081, 2130969090, 2130969091,
                2130969098, 2130969099, 2130969103
        };
        attrsv3 = new int[] {
                16843237, 2130968721, 2130968744, 2130968746, 2130968747, 2130968748, 2130969398,
                2130969427, 2130969430, 2130969517, 2130969523, 2130969524
        };
        // attrsw3 and attrsz3 hold the same two ids in the same order, as separate objects. Their
        // second id is also the only id of attrsg5.
        attrsw3 = new int[] {
                2130968716, 2130969693
        };
        attrsz3 = new int[] {
                2130968716, 2130969693
        };
        // Holds only the pair 2130969427 and 2130969430, at positions 0 and 1. The same pair
        // closes attrsO and attrso4 and appears in attrsO4, attrsv3, attrsZ5 and others, at
        // different positions each time.
        attrsC3 = new int[] {
                2130969427, 2130969430
        };
        // Differs from attrsJ3 only at position 0, which holds 16843958 here and 16842804 there.
        // Positions 1 and 2 hold the same ids in both.
        attrsF3 = new int[] {
                16843958, 16844159, 2130969189
        };
        attrsJ3 = new int[] {
                16842804, 16844159, 2130969189
        };
        attrsN3 = new int[] {
                2130968784,
                2130969107
        };
        attrsO3 = new int[] {
                2130969294, 2130969528, 2130969646
        };
        // Five of its six ids also appear in attrsT3, at other positions; for example, 16842960 is
        // at 1 here and 2 in attrsT3. Its last id, 16843232, is not in attrsT3.
        attrsS3 = new int[] {
                16842766, 16842960, 16843156, 16843230, 16843231, 16843232
        };
        attrsT3 = new int[] {
                16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
                16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611,
                2130968613, 2130968629, 2130968832, 2130969054, 2130969055, 2130969303, 2130969435,
                2130969664
        };
        attrsU3 = new int[] {
                16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969368,
                2130969525
        };
        // Six consecutive ids, 2130969256 to 2130969261, at positions 0 to 5.
        attrsV3 = new int[] {
                2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261
        };
        attrsW3 = new int[] {
                2130968632, 2130968633, 2130968911, 2130969284, 2130969286, 2130969331, 2130969373,
                2130969374, 2130969375, 2130969680
        };
        attrsX3 = new int[] { 2130969305, 2130969308 };
        attrsY3 = new int[] {
                2130968637, 2130968869, 2130969115, 2130969262, 2130969285, 2130969439
        };
        attrsZ3 = new int[] {
                2130968885, 2130969116
        };
        attrsa4 = new int[] {
                2130969577, 2130969578, 2130969579
        };
        attrsb4 = new int[] {
                2130968660, 2130968930, 2130969080, 2130969085, 2130969086, 2130969089, 2130969101,
                2130969102, 2130969103, 2130969112, 2130969247
        };
        attrsn4 = new int[] {
                2130969027, 2130969248
        };
        attrso4 = new int[] {
                16842964, 16842973, 16843039, 2130968930, 2130969027, 2130969080, 2130969082,
                2130969084, 2130969085, 2130969086, 2130969087, 2130969090, 2130969091, 2130969092,
                2130969093, 2130969094, 2130969095, 2130969096, 2130969100, 2130969103, 2130969247,
                2130969427, 2130969430
        };
        attrsp4 = new int[] {
                2130968781, 2130969576
        };
        attrsq4 = new int[] {
                2130968642, 2130968908, 2130968909, 2130968910, 2130969188, 2130969237, 2130969244,
                2130969290, 2130969299, 2130969310, 2130969399, 2130969501, 2130969502, 2130969503,
                2130969504, 2130969505, 2130969665, 2130969666, 2130969667
        };
        attrsr4 = new int[] { 16843126, 16843465, 2130969313 };
        attrss4 = new int[] { 2130969514 };
        attrst4 = new int[] {
                16842972, 16843551, 2130969157, 2130969285, 2130969704
        };
        // Its one id is also position 1 of attrsj1.
        attrsu4 = new int[] { 2130969232 };
        attrsw4 = new int[] {
                2130969253, 2130969697
        };
        attrsx4 = new int[] {
                2130969315, 2130969321
        };
        attrsy4 = new int[] {
                16842948, 16842987, 16842993, 2130968975, 2130968976, 2130968977, 2130968978,
                2130968979, 2130969117, 2130969397, 2130969463, 2130969507
        };
        attrsz4 = new int[] { 2130969075 };
        attrsA4 = new int[] {
                2130968678
        };
        attrsC4 = new int[] {
                16842970, 16843039, 16843296, 16843364, 2130968786, 2130968823, 2130968886,
                2130969023, 2130969056, 2130969114, 2130969376, 2130969377, 2130969413, 2130969414,
                2130969526, 2130969535, 2130969705
        };
        attrsD4 = new int[] {
                2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130968857, 2130968858,
                2130968859, 2130968860, 2130968861
        };
        attrsO4 = new int[] {
                2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968845,
                2130969427, 2130969430, 2130969523, 2130969524
        };
        attrsP4 = new int[] {
                16842766, 16842788, 16843078, 16843486, 16843487, 2130969024, 2130969025,
                2130969110, 2130969111, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631,
                2130969635, 2130969636, 2130969637, 2130969641, 2130969670, 2130969671, 2130969672,
                2130969674
        };
        attrsQ4 = new int[] {
                2130969460,
                2130969461,
                2130969462
        };
        attrsR4 = new int[] {
                16843039, 2130968612, 2130968634, 2130968657, 2130968660, 2130968661, 2130968930,
                2130969238
        };
        attrsa5 = new int[] {
                16842930, 16843126, 16843131, 16843362, 2130969352
        };
        attrsb5 = new int[] {
                16842960, 2130968830
        };
        attrsc5 = new int[] {
                16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        };
        attrsd5 = new int[] { 16843161 };
        attrse5 = new int[] { 2130968887 };
        attrsf5 = new int[] {
                16843044, 16843045, 16843074, 2130969441, 2130969500, 2130969541, 2130969542,
                2130969546, 2130969632, 2130969633, 2130969634, 2130969669, 2130969676, 2130969677
        };
        attrsg5 = new int[] { 2130969693 };
        attrsh5 = new int[] {
                16842754, 16842994, 16843087
        };
        // Holds 26 ids, positions 0 to 25, running one apart from 2130969549 to 2130969575 except
        // that 2130969572 is absent. From 2130969573 on, an id's position is its distance from
        // 2130969549 minus one. For example, 2130969573 is 24 minus 1, position 23.
        attrsi5 = new int[] {
                2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554, 2130969555,
                2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562,
                2130969563, 2130969564, 2130969565, 2130969566, 2130969567, 2130969568, 2130969569,
                2130969570, 2130969571, 2130969573, 2130969574, 2130969575
        };
        attrsJ5 = new int[] {
                16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                16843107, 16843108, 16843692, 16844165, 2130969004, 2130969013, 2130969580,
                2130969614
        };
        attrsX5 = new int[] { 2130969612 };
        // Holds 65 ids, positions 0 to 64, exactly enough for the top value of the 6 and 7 run,
        // attrk7 at 64.
        attrsZ5 = new int[] {
                16842766, 16842906, 16843039, 16843071, 16843088, 2130968691, 2130968692,
                2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699,
                2130968700, 2130968701, 2130968862, 2130968863, 2130968864, 2130968865, 2130968866,
                2130968867, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942,
                2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954,
                2130968957, 2130969029, 2130969030, 2130969031, 2130969032, 2130969039, 2130969040,
                2130969041, 2130969042, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330,
                2130969342, 2130969343, 2130969344, 2130969365, 2130969366, 2130969367, 2130969427,
                2130969430, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969532,
                2130969533, 2130969534
        };
        attrsl7 = new int[] {
                16842804, 2130968943, 2130968944
        };
        attrsp7 = new int[] {
                16842927, 16843072, 2130968710, 2130968794, 2130968795, 2130968833, 2130968834,
                2130968835, 2130968836, 2130968837, 2130968838, 2130969207, 2130969208, 2130969239,
                2130969247, 2130969292, 2130969293, 2130969352, 2130969527, 2130969529, 2130969530,
                2130969645, 2130969649, 2130969650, 2130969651, 2130969652, 2130969653, 2130969654,
                2130969655, 2130969656
        };
        attrsq7 = new int[] {
                16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968660
        };
        attrsr7 = new int[] {
                16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130969678
        };
        attrss7 = new int[] {
                16842960, 2130968649, 2130968826, 2130968827, 2130968925, 2130969116, 2130969282,
                2130969331, 2130969508, 2130969679, 2130969681
        };
        attrst7 = new int[] {
                2130968830, 2130969391, 2130969392, 2130969393, 2130969394
        };
        attrsu7 = new int[] {
                16842752, 16842970, 2130969317, 2130969320, 2130969624
        };
        attrsv7 = new int[] {
                16842964, 2130968660, 2130968661
        };
        baseAttr = new int[] { 16842948 };
        // The last array built, with three ids. Its first id, 16842960, also occurs in attrsi,
        // attrsN1, attrsQ1, attrsS3, attrsT3, attrsb5 and attrss7.
        attrsx7 = new int[] {
                16842960, 16842994, 16842995
        };
    }
}
