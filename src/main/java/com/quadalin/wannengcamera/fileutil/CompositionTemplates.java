/*
 * Defines fixed tables and matching Android drawable resource IDs as public static arrays with no
 * methods, all built once by static initialization in declaration order. Each template is a
 * ten-row double table with one column per entry: rows 0 to 3 hold values from 0 to 1, rows 4 to 7
 * hold 0 or 1 flags, and rows 8 and 9 hold 10 and 5 throughout. Templates of equal column count
 * form a group that lines up index by index with a normal drawable array, a selected drawable
 * array and a kind array. allTemplateSets orders the eight groups by column count.
 */
package com.quadalin.wannengcamera.fileutil;

import com.quadalin.wannengcamera.R;

/**
 * Layout templates grouped by entry count (two to nine entries per template).
 * Each template is a table of ten rows with one column per entry.
 */
public class CompositionTemplates {

    /**
     * In every table in this class, row 4 is 1 exactly in the columns whose row 0 is 0, and row 5
     * where row 0 plus row 2 comes to 1 within float rounding. Row 6 is 1 where row 1 is 0, and
     * row 7 where row 1 plus row 3 comes to 1. Nothing computes these flags, so editing rows 0 to
     * 3 means updating rows 4 to 7 by hand. Here entry 0 reads 0, 0, 1, 0.5 down rows 0 to 3 and
     * entry 1 reads 0, 0.5, 1, 0.5. So rows 4 and 5 are 1 for both entries, row 6 only for entry
     * 0, and row 7 only for entry 1.
     */
    public static double[] templatePoints2dARow0 = {0.0, 0.0};
    public static double[] templatePoints2dARow1 = {0.0, 0.5};
    public static double[] templatePoints2dARow2 = {1, 1};
    public static double[] templatePoints2dARow3 = {0.5, 0.5};
    public static double[] templatePoints2dARow4 = {1, 1};
    public static double[] templatePoints2dARow5 = {1, 1};
    /**
     * Row 6 reads {1, 0} because entry 1 has row 1 = 0.5 rather than 0. Row 7 is its mirror, {0,
     * 1}, because entry 0's row 1 plus row 3 is only 0.5.
     */
    public static double[] templatePoints2dARow6 = {1, 0};
    public static double[] templatePoints2dARow7 = {0.0, 1};
    /**
     * Each of rows 8 and 9 still needs one element per column. Java accepts a table whose rows
     * differ in length, so a short row would only fail with ArrayIndexOutOfBoundsException when
     * its missing column is indexed.
     */
    public static double[] templatePoints2dARow8 = {10, 10};
    public static double[] templatePoints2dARow9 = {5, 5};
    /**
     * Holds the ten row arrays by reference, not by copy, so writing templatePoints2dARow3[0]
     * changes this table as well. Reassigning a row field later does not update the table, which
     * keeps the array it captured at class initialization. Java forbids a static initializer from
     * naming a later static field by its simple name, which is why every table follows its rows;
     * moving a table above them fails to compile.
     */
    public static double[][] templatePoints2dA = {
        templatePoints2dARow0,
        templatePoints2dARow1,
        templatePoints2dARow2,
        templatePoints2dARow3,
        templatePoints2dARow4,
        templatePoints2dARow5,
        templatePoints2dARow6,
        templatePoints2dARow7,
        templatePoints2dARow8,
        templatePoints2dARow9,
    };

    /**
     * Exchanges the roles in the two-entry table above. Its row 0 equals that table's row 1 and
     * its row 1 equals that table's row 0; rows 2 and 3 trade places the same way. Rows 4 and 5
     * take over that table's rows 6 and 7, and the reverse. So entry 0 reads 0, 0, 0.5, 1 and
     * entry 1 reads 0.5, 0, 0.5, 1, and rows 6 and 7 are 1 for both entries.
     */
    public static double[] templatePoints2dBRow0 = {0.0, 0.5};
    public static double[] templatePoints2dBRow1 = {0.0, 0.0};
    public static double[] templatePoints2dBRow2 = {0.5, 0.5};
    public static double[] templatePoints2dBRow3 = {1, 1};
    public static double[] templatePoints2dBRow4 = {1, 0};
    public static double[] templatePoints2dBRow5 = {0.0, 1};
    public static double[] templatePoints2dBRow6 = {1, 1};
    public static double[] templatePoints2dBRow7 = {1, 1};
    public static double[] templatePoints2dBRow8 = {10, 10};
    public static double[] templatePoints2dBRow9 = {5, 5};
    /**
     * templateSetsGroupA holds this table at positions 0, 3 and 4 and templatePoints2dA at
     * positions 1, 2 and 5. Its six slots therefore use only two distinct tables and differ only
     * in the drawable and kind values at the same positions.
     */
    public static double[][] templatePoints2dB = {
        templatePoints2dBRow0,
        templatePoints2dBRow1,
        templatePoints2dBRow2,
        templatePoints2dBRow3,
        templatePoints2dBRow4,
        templatePoints2dBRow5,
        templatePoints2dBRow6,
        templatePoints2dBRow7,
        templatePoints2dBRow8,
        templatePoints2dBRow9,
    };

    /**
     * All three columns share row 0 = 0 and row 2 = 1 and differ only in row 1, which steps 0,
     * 0.3333333432674408, 0.6666666865348816, while row 3 stays 0.3333333432674408. That makes
     * rows 4 and 5 all 1, row 6 = 1 only for column 0, and row 7 = 1 only for column 2, whose row
     * 1 plus row 3 comes to 1.0000000298023224.
     */
    public static double[] templatePoints3dARow0 = {0.0, 0.0, 0.0};
    /**
     * 0.3333333432674408 and 0.6666666865348816 are the exact double values of the floats nearest
     * one third and two thirds, not of 1.0 / 3 and 2.0 / 3. Writing 1.0 / 3 beside them would give
     * a slightly different double that compares unequal. Their sum is 1.0000000298023224, so in
     * column 2 the sum of row 1 and row 3 lands just above 1 rather than on it.
     */
    public static double[] templatePoints3dARow1 = {0.0, 0.3333333432674408, 0.6666666865348816};
    public static double[] templatePoints3dARow2 = {1, 1, 1};
    public static double[] templatePoints3dARow3 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints3dARow4 = {1, 1, 1};
    public static double[] templatePoints3dARow5 = {1, 1, 1};
    public static double[] templatePoints3dARow6 = {1, 0, 0};
    public static double[] templatePoints3dARow7 = {0.0, 0.0, 1};
    public static double[] templatePoints3dARow8 = {10, 10, 10};
    public static double[] templatePoints3dARow9 = {5, 5, 5};
    public static double[][] templatePoints3dA = {
        templatePoints3dARow0,
        templatePoints3dARow1,
        templatePoints3dARow2,
        templatePoints3dARow3,
        templatePoints3dARow4,
        templatePoints3dARow5,
        templatePoints3dARow6,
        templatePoints3dARow7,
        templatePoints3dARow8,
        templatePoints3dARow9,
    };

    /**
     * Column 2 is the only column with row 2 = 1. With row 0 = 0 it sets both row 4 and row 5, and
     * its row 1 of 0.5 plus row 3 of 0.5 sets row 7. Columns 0 and 1 both have row 1 = 0 and split
     * on row 0, 0 versus 0.5. Together this yields row 4 {1, 0, 1}, row 5 {0, 1, 1}, row 6 {1, 1,
     * 0} and row 7 {0, 0, 1}.
     */
    public static double[] templatePoints3dBRow0 = {0.0, 0.5, 0.0};
    public static double[] templatePoints3dBRow1 = {0.0, 0.0, 0.5};
    public static double[] templatePoints3dBRow2 = {0.5, 0.5, 1};
    public static double[] templatePoints3dBRow3 = {0.5, 0.5, 0.5};
    public static double[] templatePoints3dBRow4 = {1, 0, 1};
    public static double[] templatePoints3dBRow5 = {0, 1, 1};
    public static double[] templatePoints3dBRow6 = {1, 1, 0};
    public static double[] templatePoints3dBRow7 = {0, 0, 1};
    public static double[] templatePoints3dBRow8 = {10, 10, 10};
    public static double[] templatePoints3dBRow9 = {5, 5, 5};
    /**
     * templateSetsGroupB names this table twice, at positions 1 and 2. The two slots share this
     * one object and are told apart only by kinds 1 and 0 and by drawables ic_template_n_7 and
     * ic_template_n_8 at those positions.
     */
    public static double[][] templatePoints3dB = {
        templatePoints3dBRow0,
        templatePoints3dBRow1,
        templatePoints3dBRow2,
        templatePoints3dBRow3,
        templatePoints3dBRow4,
        templatePoints3dBRow5,
        templatePoints3dBRow6,
        templatePoints3dBRow7,
        templatePoints3dBRow8,
        templatePoints3dBRow9,
    };

    /**
     * Column 0 alone pairs row 0 = 0 with row 2 = 1, so it sets both row 4 and row 5, plus row 6
     * from its row 1 of 0. Columns 1 and 2 share row 1 = 0.5 and row 3 = 0.5, which reach 1 and
     * set row 7. They differ in row 0, 0 against 0.5, which makes row 4 {1, 1, 0} and row 5 {1, 0,
     * 1}.
     */
    public static double[] templatePoints3dCRow0 = {0.0, 0.0, 0.5};
    public static double[] templatePoints3dCRow1 = {0.0, 0.5, 0.5};
    public static double[] templatePoints3dCRow2 = {1, 0.5, 0.5};
    public static double[] templatePoints3dCRow3 = {0.5, 0.5, 0.5};
    public static double[] templatePoints3dCRow4 = {1, 1, 0};
    public static double[] templatePoints3dCRow5 = {1, 0, 1};
    public static double[] templatePoints3dCRow6 = {1, 0, 0};
    public static double[] templatePoints3dCRow7 = {0, 1, 1};
    public static double[] templatePoints3dCRow8 = {10, 10, 10};
    public static double[] templatePoints3dCRow9 = {5, 5, 5};
    /**
     * Held only at templateSetsGroupB position 3, whose kind in templateKinds1 is 0.
     */
    public static double[][] templatePoints3dC = {
        templatePoints3dCRow0,
        templatePoints3dCRow1,
        templatePoints3dCRow2,
        templatePoints3dCRow3,
        templatePoints3dCRow4,
        templatePoints3dCRow5,
        templatePoints3dCRow6,
        templatePoints3dCRow7,
        templatePoints3dCRow8,
        templatePoints3dCRow9,
    };

    /**
     * Is templatePoints3dC with roles exchanged: rows 0 and 1 swap, rows 2 and 3 swap, and flag
     * rows 4 and 5 swap with rows 6 and 7. Column 0 thus has row 3 = 1 and row 1 = 0, making it
     * the one column with both row 6 and row 7 set. Columns 1 and 2 share row 0 = 0.5 and row 2 =
     * 0.5 and split on row 1, 0 versus 0.5.
     */
    public static double[] templatePoints3dDRow0 = {0.0, 0.5, 0.5};
    public static double[] templatePoints3dDRow1 = {0.0, 0.0, 0.5};
    public static double[] templatePoints3dDRow2 = {0.5, 0.5, 0.5};
    public static double[] templatePoints3dDRow3 = {1, 0.5, 0.5};
    public static double[] templatePoints3dDRow4 = {1, 0, 0};
    public static double[] templatePoints3dDRow5 = {0, 1, 1};
    public static double[] templatePoints3dDRow6 = {1, 1, 0};
    public static double[] templatePoints3dDRow7 = {1, 0, 1};
    public static double[] templatePoints3dDRow8 = {10, 10, 10};
    public static double[] templatePoints3dDRow9 = {5, 5, 5};
    public static double[][] templatePoints3dD = {
        templatePoints3dDRow0,
        templatePoints3dDRow1,
        templatePoints3dDRow2,
        templatePoints3dDRow3,
        templatePoints3dDRow4,
        templatePoints3dDRow5,
        templatePoints3dDRow6,
        templatePoints3dDRow7,
        templatePoints3dDRow8,
        templatePoints3dDRow9,
    };

    /**
     * Exchanges the roles of templatePoints3dA in the same way. Its row 0 steps 0,
     * 0.3333333432674408, 0.6666666865348816 while row 1 is 0 throughout. Now rows 6 and 7 are all
     * 1, and rows 4 and 5 each pick out a single column, column 0 and column 2.
     */
    public static double[] templatePoints3dERow0 = {0.0, 0.3333333432674408, 0.6666666865348816};
    public static double[] templatePoints3dERow1 = {0.0, 0.0, 0.0};
    public static double[] templatePoints3dERow2 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints3dERow3 = {1, 1, 1};
    public static double[] templatePoints3dERow4 = {1, 0, 0};
    public static double[] templatePoints3dERow5 = {0, 0, 1};
    public static double[] templatePoints3dERow6 = {1, 1, 1};
    public static double[] templatePoints3dERow7 = {1, 1, 1};
    public static double[] templatePoints3dERow8 = {10, 10, 10};
    public static double[] templatePoints3dERow9 = {5, 5, 5};
    /**
     * Placed at templateSetsGroupB position 5, with kind 2 in templateKinds1. Indexing row 10 or a
     * column above 2 throws ArrayIndexOutOfBoundsException.
     */
    public static double[][] templatePoints3dE = {
        templatePoints3dERow0,
        templatePoints3dERow1,
        templatePoints3dERow2,
        templatePoints3dERow3,
        templatePoints3dERow4,
        templatePoints3dERow5,
        templatePoints3dERow6,
        templatePoints3dERow7,
        templatePoints3dERow8,
        templatePoints3dERow9,
    };

    /**
     * Mirrors templatePoints3dB by exchanging rows 0 and 1, rows 2 and 3, and the flag pairs.
     * Column 2 now carries row 3 = 1 with row 1 = 0, setting rows 6 and 7. Its row 0 of 0.5 plus
     * row 2 of 0.5 sets row 5, giving row 5 {0, 0, 1} and row 7 {0, 1, 1}.
     */
    public static double[] templatePoints3dFRow0 = {0.0, 0.0, 0.5};
    public static double[] templatePoints3dFRow1 = {0.0, 0.5, 0.0};
    public static double[] templatePoints3dFRow2 = {0.5, 0.5, 0.5};
    public static double[] templatePoints3dFRow3 = {0.5, 0.5, 1};
    public static double[] templatePoints3dFRow4 = {1, 1, 0};
    public static double[] templatePoints3dFRow5 = {0, 0, 1};
    public static double[] templatePoints3dFRow6 = {1, 0, 1};
    public static double[] templatePoints3dFRow7 = {0, 1, 1};
    public static double[] templatePoints3dFRow8 = {10, 10, 10};
    public static double[] templatePoints3dFRow9 = {5, 5, 5};
    /**
     * Last of the seven slots in templateSetsGroupB, at position 6, paired with ic_template_n_12
     * and kind 2.
     */
    public static double[][] templatePoints3dF = {
        templatePoints3dFRow0,
        templatePoints3dFRow1,
        templatePoints3dFRow2,
        templatePoints3dFRow3,
        templatePoints3dFRow4,
        templatePoints3dFRow5,
        templatePoints3dFRow6,
        templatePoints3dFRow7,
        templatePoints3dFRow8,
        templatePoints3dFRow9,
    };

    /**
     * Columns 0 to 2 step row 0 through 0, 0.3333333432674408 and 0.6666666865348816, with row 1 =
     * 0 and row 3 = 0.3333333432674408. Column 3 has row 0 = 0, row 2 = 1, row 1 =
     * 0.3333333432674408 and row 3 = 0.6666666865348816. Column 3 therefore sets rows 4, 5 and 7
     * but not row 6. It is the only column that sets row 7, since the others' row 1 plus row 3
     * stays at 0.3333333432674408.
     */
    public static double[] templatePoints4dARow0 = {0.0, 0.3333333432674408, 0.6666666865348816, 0.0};
    public static double[] templatePoints4dARow1 = {0.0, 0.0, 0.0, 0.3333333432674408};
    public static double[] templatePoints4dARow2 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 1};
    public static double[] templatePoints4dARow3 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.6666666865348816};
    public static double[] templatePoints4dARow4 = {1, 0, 0, 1};
    public static double[] templatePoints4dARow5 = {0, 0, 1, 1};
    public static double[] templatePoints4dARow6 = {1, 1, 1, 0};
    public static double[] templatePoints4dARow7 = {0, 0, 0, 1};
    public static double[] templatePoints4dARow8 = {10, 10, 10, 10};
    public static double[] templatePoints4dARow9 = {5, 5, 5, 5};
    /**
     * Stands at templateSetsGroupC position 0 with kind 1 in templateKinds2; no other group slot
     * refers to it.
     */
    public static double[][] templatePoints4dA = {
            templatePoints4dARow0,
            templatePoints4dARow1,
            templatePoints4dARow2,
            templatePoints4dARow3,
            templatePoints4dARow4,
            templatePoints4dARow5,
            templatePoints4dARow6,
            templatePoints4dARow7,
            templatePoints4dARow8,
            templatePoints4dARow9,
    };

    /**
     * Column 3 has row 0 = 0.5, row 1 = 0, row 2 = 0.5 and row 3 = 1, so it sets rows 5, 6 and 7
     * but not row 4. Columns 0 to 2 share row 0 = 0 and row 2 = 0.5 and step row 1 through 0,
     * 0.3333333432674408 and 0.6666666865348816. Column 2's row 1 plus row 3 comes to
     * 1.0000000298023224, so it also sets row 7, giving {0, 0, 1, 1}.
     */
    public static double[] templatePoints4dBRow0 = {0.0, 0.0, 0.0, 0.5};
    public static double[] templatePoints4dBRow1 = {0.0, 0.3333333432674408, 0.6666666865348816, 0.0};
    public static double[] templatePoints4dBRow2 = {0.5, 0.5, 0.5, 0.5};
    public static double[] templatePoints4dBRow3 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 1};
    public static double[] templatePoints4dBRow4 = {1, 1, 1, 0};
    public static double[] templatePoints4dBRow5 = {0, 0, 0, 1};
    public static double[] templatePoints4dBRow6 = {1, 0, 0, 1};
    public static double[] templatePoints4dBRow7 = {0, 0, 1, 1};
    public static double[] templatePoints4dBRow8 = {10, 10, 10, 10};
    public static double[] templatePoints4dBRow9 = {5, 5, 5, 5};
    public static double[][] templatePoints4dB = {
        templatePoints4dBRow0,
        templatePoints4dBRow1,
        templatePoints4dBRow2,
        templatePoints4dBRow3,
        templatePoints4dBRow4,
        templatePoints4dBRow5,
        templatePoints4dBRow6,
        templatePoints4dBRow7,
        templatePoints4dBRow8,
        templatePoints4dBRow9,
    };

    /**
     * Rows 0 and 1 take only 0 and 0.6000000238418579, and rows 2 and 3 take only
     * 0.6000000238418579 and 0.4000000059604645. These are the exact doubles of the floats nearest
     * 0.6 and 0.4. In this table every column with row 0 = 0.6000000238418579 has row 2 =
     * 0.4000000059604645, and likewise for rows 1 and 3. So rows 5 and 7 reach 1.0000000298023224
     * and are set exactly where row 0 or row 1 is nonzero.
     */
    public static double[] templatePoints4dCRow0 = {0.0, 0.6000000238418579, 0.0, 0.6000000238418579};
    public static double[] templatePoints4dCRow1 = {0.0, 0.0, 0.6000000238418579, 0.6000000238418579};
    public static double[] templatePoints4dCRow2 = {0.6000000238418579, 0.4000000059604645, 0.6000000238418579, 0.4000000059604645};
    public static double[] templatePoints4dCRow3 = {0.6000000238418579, 0.6000000238418579, 0.4000000059604645, 0.4000000059604645};
    public static double[] templatePoints4dCRow4 = {1, 0, 1, 0};
    public static double[] templatePoints4dCRow5 = {0, 1, 0, 1};
    public static double[] templatePoints4dCRow6 = {1, 1, 0, 0};
    public static double[] templatePoints4dCRow7 = {0, 0, 1, 1};
    public static double[] templatePoints4dCRow8 = {10, 10, 10, 10};
    public static double[] templatePoints4dCRow9 = {5, 5, 5, 5};
    /**
     * Sits at templateSetsGroupC position 2, with kind 0.
     */
    public static double[][] templatePoints4dC = {
        templatePoints4dCRow0,
        templatePoints4dCRow1,
        templatePoints4dCRow2,
        templatePoints4dCRow3,
        templatePoints4dCRow4,
        templatePoints4dCRow5,
        templatePoints4dCRow6,
        templatePoints4dCRow7,
        templatePoints4dCRow8,
        templatePoints4dCRow9,
    };

    /**
     * Shares every flag row with templatePoints4dC and swaps only the two fractions. Rows 0 and 1
     * now take 0 and 0.4000000059604645, and rows 2 and 3 take 0.4000000059604645 and
     * 0.6000000238418579. Column 3, for instance, has 0.4000000059604645 in rows 0 and 1 and
     * 0.6000000238418579 in rows 2 and 3. Both of its sums are 1.0000000298023224, so it sets rows
     * 5 and 7.
     */
    public static double[] templatePoints4dDRow0 = {0.0, 0.4000000059604645, 0.0, 0.4000000059604645};
    public static double[] templatePoints4dDRow1 = {0.0, 0.0, 0.4000000059604645, 0.4000000059604645};
    public static double[] templatePoints4dDRow2 = {0.4000000059604645, 0.6000000238418579, 0.4000000059604645, 0.6000000238418579};
    public static double[] templatePoints4dDRow3 = {0.4000000059604645, 0.4000000059604645, 0.6000000238418579, 0.6000000238418579};
    public static double[] templatePoints4dDRow4 = {1, 0, 1, 0};
    public static double[] templatePoints4dDRow5 = {0, 1, 0, 1};
    public static double[] templatePoints4dDRow6 = {1, 1, 0, 0};
    public static double[] templatePoints4dDRow7 = {0, 0, 1, 1};
    public static double[] templatePoints4dDRow8 = {10, 10, 10, 10};
    public static double[] templatePoints4dDRow9 = {5, 5, 5, 5};
    public static double[][] templatePoints4dD = {
        templatePoints4dDRow0,
        templatePoints4dDRow1,
        templatePoints4dDRow2,
        templatePoints4dDRow3,
        templatePoints4dDRow4,
        templatePoints4dDRow5,
        templatePoints4dDRow6,
        templatePoints4dDRow7,
        templatePoints4dDRow8,
        templatePoints4dDRow9,
    };

    /**
     * Keeps row 0, row 2 and all four flag rows of templatePoints4dA and changes only rows 1 and
     * 3. Column 3 takes row 1 = 0.4000000059604645 and row 3 = 0.6000000238418579, and columns 0
     * to 2 take row 3 = 0.4000000059604645. The 1.0 and 0.0 literals are the same doubles as the 1
     * and 0 in other tables, since int literals widen to double in a double[] initializer.
     */
    public static double[] templatePoints4dERow0 = {0.0, 0.3333333432674408, 0.6666666865348816, 0.0};
    public static double[] templatePoints4dERow1 = {0.0, 0.0, 0.0, 0.4000000059604645};
    public static double[] templatePoints4dERow2 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 1.0};
    public static double[] templatePoints4dERow3 = {0.4000000059604645, 0.4000000059604645, 0.4000000059604645, 0.6000000238418579};
    public static double[] templatePoints4dERow4 = {1.0, 0.0, 0.0, 1.0};
    public static double[] templatePoints4dERow5 = {0.0, 0.0, 1.0, 1.0};
    public static double[] templatePoints4dERow6 = {1.0, 1.0, 1.0, 0.0};
    public static double[] templatePoints4dERow7 = {0.0, 0.0, 0.0, 1.0};
    public static double[] templatePoints4dERow8 = {10, 10, 10, 10};
    public static double[] templatePoints4dERow9 = {5, 5, 5, 5};
    /**
     * Held only at templateSetsGroupC position 4, paired with kind 2.
     */
    public static double[][] templatePoints4dE = {
            templatePoints4dERow0,
            templatePoints4dERow1,
            templatePoints4dERow2,
            templatePoints4dERow3,
            templatePoints4dERow4,
            templatePoints4dERow5,
            templatePoints4dERow6,
            templatePoints4dERow7,
            templatePoints4dERow8,
            templatePoints4dERow9,
    };

    /**
     * Column 0 has row 0 = 0 and row 2 = 1 with row 3 = 0.6000000238418579, so it sets rows 4, 5
     * and 6 but not row 7. Columns 1 to 3 share row 1 = 0.6000000238418579 and row 3 =
     * 0.4000000059604645, and step row 0 through 0, 0.3333333432674408 and 0.6666666865348816. All
     * three set row 7; of them, column 1 also sets row 4 and column 3 sets row 5.
     */
    public static double[] templatePoints4dFRow0 = {0.0, 0.0, 0.3333333432674408, 0.6666666865348816};
    public static double[] templatePoints4dFRow1 = {0.0, 0.6000000238418579, 0.6000000238418579, 0.6000000238418579};
    public static double[] templatePoints4dFRow2 = {1, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints4dFRow3 = {0.6000000238418579, 0.4000000059604645, 0.4000000059604645, 0.4000000059604645};
    public static double[] templatePoints4dFRow4 = {1, 1, 0, 0};
    public static double[] templatePoints4dFRow5 = {1, 0, 0, 1};
    public static double[] templatePoints4dFRow6 = {1, 0, 0, 0};
    public static double[] templatePoints4dFRow7 = {0, 1, 1, 1};
    public static double[] templatePoints4dFRow8 = {10, 10, 10, 10};
    public static double[] templatePoints4dFRow9 = {5, 5, 5, 5};
    public static double[][] templatePoints4dF = {
        templatePoints4dFRow0,
        templatePoints4dFRow1,
        templatePoints4dFRow2,
        templatePoints4dFRow3,
        templatePoints4dFRow4,
        templatePoints4dFRow5,
        templatePoints4dFRow6,
        templatePoints4dFRow7,
        templatePoints4dFRow8,
        templatePoints4dFRow9,
    };

    /**
     * Columns 0 and 1 share row 0 = 0 and row 2 = 0.5, split row 1 at 0 and 0.5, and each has row
     * 3 = 0.5. Columns 2 to 4 share row 0 = 0.5, step row 1 through 0, 0.3333333432674408 and
     * 0.6666666865348816, and have row 3 = 0.3333333432674408. Row 7 is therefore 1 only for
     * column 1 (0.5 + 0.5) and column 4 (1.0000000298023224).
     */
    public static double[] templatePoints5dARow0 = {0.0, 0.0, 0.5, 0.5, 0.5};
    public static double[] templatePoints5dARow1 = {0.0, 0.5, 0.0, 0.3333333432674408, 0.6666666865348816};
    public static double[] templatePoints5dARow2 = {0.5, 0.5, 0.5, 0.5, 0.5};
    public static double[] templatePoints5dARow3 = {0.5, 0.5, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints5dARow4 = {1, 1, 0, 0, 0};
    public static double[] templatePoints5dARow5 = {0, 0, 1, 1, 1};
    public static double[] templatePoints5dARow6 = {1, 0, 1, 0, 0};
    public static double[] templatePoints5dARow7 = {0, 1, 0, 0, 1};
    public static double[] templatePoints5dARow8 = {10, 10, 10, 10, 10};
    public static double[] templatePoints5dARow9 = {5, 5, 5, 5, 5};
    /**
     * Stands at templateSetsGroupD position 0 with kind 1; the five-column group sits at
     * allTemplateSets position 3.
     */
    public static double[][] templatePoints5dA = {
        templatePoints5dARow0,
        templatePoints5dARow1,
        templatePoints5dARow2,
        templatePoints5dARow3,
        templatePoints5dARow4,
        templatePoints5dARow5,
        templatePoints5dARow6,
        templatePoints5dARow7,
        templatePoints5dARow8,
        templatePoints5dARow9,
    };

    /**
     * Column 2 is the only column with row 2 = 1, so with row 0 = 0 it sets both rows 4 and 5.
     * Every column has row 3 = 0.3333333432674408, and row 1 runs 0, 0, 0.3333333432674408,
     * 0.6666666865348816, 0.6666666865348816. Row 7 is therefore set for columns 3 and 4, whose
     * sums come to 1.0000000298023224.
     */
    public static double[] templatePoints5dBRow0 = {0.0, 0.5, 0.0, 0.0, 0.5};
    public static double[] templatePoints5dBRow1 = {0.0, 0.0, 0.3333333432674408, 0.6666666865348816, 0.6666666865348816};
    public static double[] templatePoints5dBRow2 = {0.5, 0.5, 1, 0.5, 0.5};
    public static double[] templatePoints5dBRow3 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints5dBRow4 = {1, 0, 1, 1, 0};
    public static double[] templatePoints5dBRow5 = {0, 1, 1, 0, 1};
    public static double[] templatePoints5dBRow6 = {1, 1, 0, 0, 0};
    public static double[] templatePoints5dBRow7 = {0, 0, 0, 1, 1};
    public static double[] templatePoints5dBRow8 = {10, 10, 10, 10, 10};
    public static double[] templatePoints5dBRow9 = {5, 5, 5, 5, 5};
    public static double[][] templatePoints5dB = {
        templatePoints5dBRow0,
        templatePoints5dBRow1,
        templatePoints5dBRow2,
        templatePoints5dBRow3,
        templatePoints5dBRow4,
        templatePoints5dBRow5,
        templatePoints5dBRow6,
        templatePoints5dBRow7,
        templatePoints5dBRow8,
        templatePoints5dBRow9,
    };

    /**
     * Columns 0 and 1 share row 1 = 0 and row 3 = 0.3333333432674408 and split row 0 at 0.5.
     * Columns 2 to 4 share row 1 = 0.3333333432674408 and row 3 = 0.6666666865348816. Their row 1
     * plus row 3 comes to 1.0000000298023224 and sets row 7 for all three, giving {0, 0, 1, 1, 1}.
     */
    public static double[] templatePoints5dCRow0 = {0.0, 0.5, 0.0, 0.3333333432674408, 0.6666666865348816};
    public static double[] templatePoints5dCRow1 = {0.0, 0.0, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints5dCRow2 = {0.5, 0.5, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints5dCRow3 = {0.3333333432674408, 0.3333333432674408, 0.6666666865348816, 0.6666666865348816, 0.6666666865348816};
    public static double[] templatePoints5dCRow4 = {1, 0, 1, 0, 0};
    public static double[] templatePoints5dCRow5 = {0, 1, 0, 0, 1};
    public static double[] templatePoints5dCRow6 = {1, 1, 0, 0, 0};
    public static double[] templatePoints5dCRow7 = {0, 0, 1, 1, 1};
    public static double[] templatePoints5dCRow8 = {10, 10, 10, 10, 10};
    public static double[] templatePoints5dCRow9 = {5, 5, 5, 5, 5};
    public static double[][] templatePoints5dC = {
        templatePoints5dCRow0,
        templatePoints5dCRow1,
        templatePoints5dCRow2,
        templatePoints5dCRow3,
        templatePoints5dCRow4,
        templatePoints5dCRow5,
        templatePoints5dCRow6,
        templatePoints5dCRow7,
        templatePoints5dCRow8,
        templatePoints5dCRow9,
    };

    /**
     * Columns 0 to 2 step row 0 through 0, 0.3333333432674408 and 0.6666666865348816 at row 1 = 0.
     * Columns 3 and 4 split row 0 at 0.5 and have row 1 = 0.5. Row 3 is 0.5 in every column, so
     * row 7 is set exactly where row 1 is 0.5, in columns 3 and 4.
     */
    public static double[] templatePoints5dDRow0 = {0.0, 0.3333333432674408, 0.6666666865348816, 0.0, 0.5};
    public static double[] templatePoints5dDRow1 = {0.0, 0.0, 0.0, 0.5, 0.5};
    public static double[] templatePoints5dDRow2 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.5, 0.5};
    public static double[] templatePoints5dDRow3 = {0.5, 0.5, 0.5, 0.5, 0.5};
    public static double[] templatePoints5dDRow4 = {1, 0, 0, 1, 0};
    public static double[] templatePoints5dDRow5 = {0, 0, 1, 0, 1};
    public static double[] templatePoints5dDRow6 = {1, 1, 1, 0, 0};
    public static double[] templatePoints5dDRow7 = {0, 0, 0, 1, 1};
    public static double[] templatePoints5dDRow8 = {10, 10, 10, 10, 10};
    public static double[] templatePoints5dDRow9 = {5, 5, 5, 5, 5};
    /**
     * templateSetsGroupD names this table at positions 4 and 5, with kinds 0 and 2, so both slots
     * read and write one shared object.
     */
    public static double[][] templatePoints5dD = {
        templatePoints5dDRow0,
        templatePoints5dDRow1,
        templatePoints5dDRow2,
        templatePoints5dDRow3,
        templatePoints5dDRow4,
        templatePoints5dDRow5,
        templatePoints5dDRow6,
        templatePoints5dDRow7,
        templatePoints5dDRow8,
        templatePoints5dDRow9,
    };

    /**
     * Is templatePoints5dB with rows 0 and 1, rows 2 and 3, and the flag pairs exchanged. Column 2
     * now has row 3 = 1 with row 1 = 0, so it alone sets both rows 6 and 7. Row 5 is set for
     * columns 3 and 4, whose row 0 of 0.6666666865348816 plus row 2 of 0.3333333432674408 comes to
     * 1.0000000298023224.
     */
    public static double[] templatePoints5dERow0 = {0.0, 0.0, 0.3333333432674408, 0.6666666865348816, 0.6666666865348816};
    public static double[] templatePoints5dERow1 = {0.0, 0.5, 0.0, 0.0, 0.5};
    public static double[] templatePoints5dERow2 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints5dERow3 = {0.5, 0.5, 1, 0.5, 0.5};
    public static double[] templatePoints5dERow4 = {1, 1, 0, 0, 0};
    public static double[] templatePoints5dERow5 = {0, 0, 0, 1, 1};
    public static double[] templatePoints5dERow6 = {1, 0, 1, 1, 0};
    public static double[] templatePoints5dERow7 = {0, 1, 1, 0, 1};
    public static double[] templatePoints5dERow8 = {10, 10, 10, 10, 10};
    public static double[] templatePoints5dERow9 = {5, 5, 5, 5, 5};
    public static double[][] templatePoints5dE = {
        templatePoints5dERow0,
        templatePoints5dERow1,
        templatePoints5dERow2,
        templatePoints5dERow3,
        templatePoints5dERow4,
        templatePoints5dERow5,
        templatePoints5dERow6,
        templatePoints5dERow7,
        templatePoints5dERow8,
        templatePoints5dERow9,
    };

    /**
     * Columns 0 to 3 step row 0 by 0.25 with row 2 = 0.25, so only column 3 reaches 1 (0.75 +
     * 0.25) and sets row 5. Column 4 has row 0 = 0 and row 2 = 1, with row 1 = 0.25 and row 3 =
     * 0.75, so it sets rows 4, 5 and 7 but not row 6. Quarters are exact in binary, so these sums
     * are exactly 1.
     */
    public static double[] templatePoints5dFRow0 = {0.0, 0.25, 0.5, 0.75, 0.0};
    public static double[] templatePoints5dFRow1 = {0.0, 0.0, 0.0, 0.0, 0.25};
    public static double[] templatePoints5dFRow2 = {0.25, 0.25, 0.25, 0.25, 1};
    public static double[] templatePoints5dFRow3 = {0.25, 0.25, 0.25, 0.25, 0.75};
    public static double[] templatePoints5dFRow4 = {1, 0, 0, 0, 1};
    public static double[] templatePoints5dFRow5 = {0, 0, 0, 1, 1};
    public static double[] templatePoints5dFRow6 = {1, 1, 1, 1, 0};
    public static double[] templatePoints5dFRow7 = {0, 0, 0, 0, 1};
    public static double[] templatePoints5dFRow8 = {10, 10, 10, 10, 10};
    public static double[] templatePoints5dFRow9 = {5, 5, 5, 5, 5};
    public static double[][] templatePoints5dF = {
        templatePoints5dFRow0,
        templatePoints5dFRow1,
        templatePoints5dFRow2,
        templatePoints5dFRow3,
        templatePoints5dFRow4,
        templatePoints5dFRow5,
        templatePoints5dFRow6,
        templatePoints5dFRow7,
        templatePoints5dFRow8,
        templatePoints5dFRow9,
    };

    /**
     * Mixes three spellings: 0.6000000238418579 and 0.4000000059604645 are the doubles of the
     * floats 0.6 and 0.4, and 0.3f is a float literal that widens to 0.30000001192092896. Column 0
     * has row 0 = 0 and row 2 = 0.6000000238418579, so it stays below 1 and leaves row 5 at 0.
     * Columns 1 and 2 have row 0 = 0.6000000238418579 and row 2 = 0.4000000059604645, so they set
     * row 5.
     */
    public static double[] templatePoints5dGRow0 = {0.0, 0.6000000238418579, 0.6000000238418579, 0.0, 0.4000000059604645};
    /**
     * Column 2's row 1 of 0.3f equals column 1's row 3. Doubling 0.30000001192092896 gives exactly
     * 0.6000000238418579, so column 2's row 1 plus row 3 matches the row 1 of columns 3 and 4 with
     * no rounding drift. Column 2 therefore leaves row 7 at 0, while columns 3 and 4 add
     * 0.4000000059604645 and set it.
     */
    public static double[] templatePoints5dGRow1 = {0.0, 0.0, 0.3f, 0.6000000238418579, 0.6000000238418579};
    public static double[] templatePoints5dGRow2 = {0.6000000238418579, 0.4000000059604645, 0.4000000059604645, 0.4000000059604645, 0.6000000238418579};
    public static double[] templatePoints5dGRow3 = {0.6000000238418579, 0.3f, 0.3f, 0.4000000059604645, 0.4000000059604645};
    public static double[] templatePoints5dGRow4 = {1, 0, 0, 1, 0};
    public static double[] templatePoints5dGRow5 = {0, 1, 1, 0, 1};
    public static double[] templatePoints5dGRow6 = {1, 1, 0, 0, 0};
    public static double[] templatePoints5dGRow7 = {0, 0, 0, 1, 1};
    public static double[] templatePoints5dGRow8 = {10, 10, 10, 10, 10};
    public static double[] templatePoints5dGRow9 = {5, 5, 5, 5, 5};
    public static double[][] templatePoints5dG = {
        templatePoints5dGRow0,
        templatePoints5dGRow1,
        templatePoints5dGRow2,
        templatePoints5dGRow3,
        templatePoints5dGRow4,
        templatePoints5dGRow5,
        templatePoints5dGRow6,
        templatePoints5dGRow7,
        templatePoints5dGRow8,
        templatePoints5dGRow9,
    };

    /**
     * Column 0 has row 0 = row 1 = 0, row 2 = 1 and row 3 = 0.75, so it sets rows 4, 5 and 6 but
     * not row 7. Columns 1 to 4 share row 1 = 0.75 and row 3 = 0.25, so all of them set row 7.
     * They step row 0 by 0.25 from 0 to 0.75, so column 1 sets row 4 and column 4 sets row 5.
     */
    public static double[] templatePoints5dHRow0 = {0.0, 0.0, 0.25, 0.5, 0.75};
    public static double[] templatePoints5dHRow1 = {0.0, 0.75, 0.75, 0.75, 0.75};
    public static double[] templatePoints5dHRow2 = {1, 0.25, 0.25, 0.25, 0.25};
    public static double[] templatePoints5dHRow3 = {0.75, 0.25, 0.25, 0.25, 0.25};
    public static double[] templatePoints5dHRow4 = {1, 1, 0, 0, 0};
    public static double[] templatePoints5dHRow5 = {1, 0, 0, 0, 1};
    public static double[] templatePoints5dHRow6 = {1, 0, 0, 0, 0};
    public static double[] templatePoints5dHRow7 = {0, 1, 1, 1, 1};
    public static double[] templatePoints5dHRow8 = {10, 10, 10, 10, 10};
    public static double[] templatePoints5dHRow9 = {5, 5, 5, 5, 5};
    public static double[][] templatePoints5dH = {
        templatePoints5dHRow0,
        templatePoints5dHRow1,
        templatePoints5dHRow2,
        templatePoints5dHRow3,
        templatePoints5dHRow4,
        templatePoints5dHRow5,
        templatePoints5dHRow6,
        templatePoints5dHRow7,
        templatePoints5dHRow8,
        templatePoints5dHRow9,
    };

    /**
     * Keeps row 0, row 2 and all four flag rows of templatePoints5dC and changes only rows 1 and
     * 3. Columns 2 to 4 take row 1 = 0.5 and row 3 = 0.5 instead of thirds, and columns 0 and 1
     * take row 3 = 0.5. Row 7 is still {0, 0, 1, 1, 1}, but its sums are now exactly 1.
     */
    public static double[] templatePoints5dIRow0 = {0.0, 0.5, 0.0, 0.3333333432674408, 0.6666666865348816};
    public static double[] templatePoints5dIRow1 = {0.0, 0.0, 0.5, 0.5, 0.5};
    public static double[] templatePoints5dIRow2 = {0.5, 0.5, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints5dIRow3 = {0.5, 0.5, 0.5, 0.5, 0.5};
    public static double[] templatePoints5dIRow4 = {1, 0, 1, 0, 0};
    public static double[] templatePoints5dIRow5 = {0, 1, 0, 0, 1};
    public static double[] templatePoints5dIRow6 = {1, 1, 0, 0, 0};
    public static double[] templatePoints5dIRow7 = {0, 0, 1, 1, 1};
    public static double[] templatePoints5dIRow8 = {10, 10, 10, 10, 10};
    public static double[] templatePoints5dIRow9 = {5, 5, 5, 5, 5};
    /**
     * Although declared last among the five-column tables, it sits at templateSetsGroupD position
     * 3, between templatePoints5dC and templatePoints5dD. The group order, not the declaration
     * order, decides which drawable and kind pair with it: ic_template_n_22 and kind 0.
     */
    public static double[][] templatePoints5dI = {
        templatePoints5dIRow0,
        templatePoints5dIRow1,
        templatePoints5dIRow2,
        templatePoints5dIRow3,
        templatePoints5dIRow4,
        templatePoints5dIRow5,
        templatePoints5dIRow6,
        templatePoints5dIRow7,
        templatePoints5dIRow8,
        templatePoints5dIRow9,
    };

    /**
     * Forms two runs of three columns. Row 0 repeats 0, 0.3333333432674408, 0.6666666865348816,
     * and row 1 is 0 for columns 0 to 2 and 0.5 for columns 3 to 5. Row 2 = 0.3333333432674408 and
     * row 3 = 0.5 throughout. Each flag row therefore marks three columns; for example, row 5 is
     * {0, 0, 1, 0, 0, 1} from the sums of 1.0000000298023224.
     */
    public static double[] templatePoints6dARow0 = {0.0, 0.3333333432674408, 0.6666666865348816, 0.0, 0.3333333432674408, 0.6666666865348816};
    public static double[] templatePoints6dARow1 = {0.0, 0.0, 0.0, 0.5, 0.5, 0.5};
    public static double[] templatePoints6dARow2 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints6dARow3 = {0.5, 0.5, 0.5, 0.5, 0.5, 0.5};
    public static double[] templatePoints6dARow4 = {1, 0, 0, 1, 0, 0};
    public static double[] templatePoints6dARow5 = {0, 0, 1, 0, 0, 1};
    public static double[] templatePoints6dARow6 = {1, 1, 1, 0, 0, 0};
    public static double[] templatePoints6dARow7 = {0, 0, 0, 1, 1, 1};
    public static double[] templatePoints6dARow8 = {10, 10, 10, 10, 10, 10};
    public static double[] templatePoints6dARow9 = {5, 5, 5, 5, 5, 5};
    /**
     * templateSetsGroupE holds this table at positions 0 and 6, with kinds 1 and 2. Drawables
     * ic_template_n_29 and ic_template_n_35 therefore share the one object.
     */
    public static double[][] templatePoints6dA = {
        templatePoints6dARow0,
        templatePoints6dARow1,
        templatePoints6dARow2,
        templatePoints6dARow3,
        templatePoints6dARow4,
        templatePoints6dARow5,
        templatePoints6dARow6,
        templatePoints6dARow7,
        templatePoints6dARow8,
        templatePoints6dARow9,
    };

    /**
     * Is templatePoints6dA with rows 0 and 1, rows 2 and 3, and the flag pairs exchanged. Row 0
     * now takes 0 and 0.5 in runs of three and row 1 steps by thirds. Row 4 becomes {1, 1, 1, 0,
     * 0, 0} and row 7 becomes {0, 0, 1, 0, 0, 1}.
     */
    public static double[] templatePoints6dBRow0 = {0.0, 0.0, 0.0, 0.5, 0.5, 0.5};
    public static double[] templatePoints6dBRow1 = {0.0, 0.3333333432674408, 0.6666666865348816, 0.0, 0.3333333432674408, 0.6666666865348816};
    public static double[] templatePoints6dBRow2 = {0.5, 0.5, 0.5, 0.5, 0.5, 0.5};
    public static double[] templatePoints6dBRow3 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints6dBRow4 = {1, 1, 1, 0, 0, 0};
    public static double[] templatePoints6dBRow5 = {0, 0, 0, 1, 1, 1};
    public static double[] templatePoints6dBRow6 = {1, 0, 0, 1, 0, 0};
    public static double[] templatePoints6dBRow7 = {0, 0, 1, 0, 0, 1};
    public static double[] templatePoints6dBRow8 = {10, 10, 10, 10, 10, 10};
    public static double[] templatePoints6dBRow9 = {5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints6dB = {
        templatePoints6dBRow0,
        templatePoints6dBRow1,
        templatePoints6dBRow2,
        templatePoints6dBRow3,
        templatePoints6dBRow4,
        templatePoints6dBRow5,
        templatePoints6dBRow6,
        templatePoints6dBRow7,
        templatePoints6dBRow8,
        templatePoints6dBRow9,
    };

    /**
     * Columns 0 and 1 split row 0 at 0.5, with row 1 = 0 and row 3 = 0.375. Columns 2 to 4 step
     * row 0 by thirds, with row 1 = 0.375 and row 3 = 0.25. Column 5 has row 0 = 0, row 2 = 1, row
     * 1 = 0.625 and row 3 = 0.375. Only column 5 reaches 1 in row 1 plus row 3 (0.625 + 0.375), so
     * row 7 is {0, 0, 0, 0, 0, 1}.
     */
    public static double[] templatePoints6dCRow0 = {0.0, 0.5, 0.0, 0.3333333432674408, 0.6666666865348816, 0.0};
    public static double[] templatePoints6dCRow1 = {0.0, 0.0, 0.375, 0.375, 0.375, 0.625};
    public static double[] templatePoints6dCRow2 = {0.5, 0.5, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 1};
    public static double[] templatePoints6dCRow3 = {0.375, 0.375, 0.25, 0.25, 0.25, 0.375};
    public static double[] templatePoints6dCRow4 = {1, 0, 1, 0, 0, 1};
    public static double[] templatePoints6dCRow5 = {0, 1, 0, 0, 1, 1};
    public static double[] templatePoints6dCRow6 = {1, 1, 0, 0, 0, 0};
    public static double[] templatePoints6dCRow7 = {0, 0, 0, 0, 0, 1};
    public static double[] templatePoints6dCRow8 = {10, 10, 10, 10, 10, 10};
    public static double[] templatePoints6dCRow9 = {5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints6dC = {
        templatePoints6dCRow0,
        templatePoints6dCRow1,
        templatePoints6dCRow2,
        templatePoints6dCRow3,
        templatePoints6dCRow4,
        templatePoints6dCRow5,
        templatePoints6dCRow6,
        templatePoints6dCRow7,
        templatePoints6dCRow8,
        templatePoints6dCRow9,
    };

    /**
     * Columns 0 to 3 share row 0 = 0 and row 2 = 0.3333333432674408, and step row 1 by 0.25 with
     * row 3 = 0.25. Columns 4 and 5 share row 0 = 0.3333333432674408 and row 2 =
     * 0.6666666865348816, and split row 1 at 0.5. Row 5 is set for columns 4 and 5 only, because
     * their sum is 1.0000000298023224 while the others stop at 0.3333333432674408.
     */
    public static double[] templatePoints6dDRow0 = {0.0, 0.0, 0.0, 0.0, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints6dDRow1 = {0.0, 0.25, 0.5, 0.75, 0.0, 0.5};
    public static double[] templatePoints6dDRow2 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.6666666865348816, 0.6666666865348816};
    public static double[] templatePoints6dDRow3 = {0.25, 0.25, 0.25, 0.25, 0.5, 0.5};
    public static double[] templatePoints6dDRow4 = {1, 1, 1, 1, 0, 0};
    public static double[] templatePoints6dDRow5 = {0, 0, 0, 0, 1, 1};
    public static double[] templatePoints6dDRow6 = {1, 0, 0, 0, 1, 0};
    public static double[] templatePoints6dDRow7 = {0, 0, 0, 1, 0, 1};
    public static double[] templatePoints6dDRow8 = {10, 10, 10, 10, 10, 10};
    public static double[] templatePoints6dDRow9 = {5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints6dD = {
        templatePoints6dDRow0,
        templatePoints6dDRow1,
        templatePoints6dDRow2,
        templatePoints6dDRow3,
        templatePoints6dDRow4,
        templatePoints6dDRow5,
        templatePoints6dDRow6,
        templatePoints6dDRow7,
        templatePoints6dDRow8,
        templatePoints6dDRow9,
    };

    /**
     * Columns 0 to 3 step row 0 by 0.25 at row 1 = 0, and columns 4 and 5 split row 0 at 0.5 at
     * row 1 = 0.5. Row 3 is 0.5 everywhere, so rows 6 and 7 divide the columns four to two. Row 5
     * is set by column 3 (0.75 + 0.25) and column 5 (0.5 + 0.5).
     */
    public static double[] templatePoints6dERow0 = {0.0, 0.25, 0.5, 0.75, 0.0, 0.5};
    public static double[] templatePoints6dERow1 = {0.0, 0.0, 0.0, 0.0, 0.5, 0.5};
    public static double[] templatePoints6dERow2 = {0.25, 0.25, 0.25, 0.25, 0.5, 0.5};
    public static double[] templatePoints6dERow3 = {0.5, 0.5, 0.5, 0.5, 0.5, 0.5};
    public static double[] templatePoints6dERow4 = {1, 0, 0, 0, 1, 0};
    public static double[] templatePoints6dERow5 = {0, 0, 0, 1, 0, 1};
    public static double[] templatePoints6dERow6 = {1, 1, 1, 1, 0, 0};
    public static double[] templatePoints6dERow7 = {0, 0, 0, 0, 1, 1};
    public static double[] templatePoints6dERow8 = {10, 10, 10, 10, 10, 10};
    public static double[] templatePoints6dERow9 = {5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints6dE = {
        templatePoints6dERow0,
        templatePoints6dERow1,
        templatePoints6dERow2,
        templatePoints6dERow3,
        templatePoints6dERow4,
        templatePoints6dERow5,
        templatePoints6dERow6,
        templatePoints6dERow7,
        templatePoints6dERow8,
        templatePoints6dERow9,
    };

    /**
     * Shares row 0, row 2 and all flag rows with templatePoints6dE, but moves the split in row 1
     * from 0.5 to 0.3333333432674408. Columns 0 to 3 get row 3 = 0.3333333432674408 and columns 4
     * and 5 get 0.6666666865348816. It is also templatePoints6dD with rows 0 and 1, rows 2 and 3,
     * and the flag pairs exchanged.
     */
    public static double[] templatePoints6dFRow0 = {0.0, 0.25, 0.5, 0.75, 0.0, 0.5};
    public static double[] templatePoints6dFRow1 = {0.0, 0.0, 0.0, 0.0, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints6dFRow2 = {0.25, 0.25, 0.25, 0.25, 0.5, 0.5};
    public static double[] templatePoints6dFRow3 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.6666666865348816, 0.6666666865348816};
    public static double[] templatePoints6dFRow4 = {1, 0, 0, 0, 1, 0};
    public static double[] templatePoints6dFRow5 = {0, 0, 0, 1, 0, 1};
    public static double[] templatePoints6dFRow6 = {1, 1, 1, 1, 0, 0};
    public static double[] templatePoints6dFRow7 = {0, 0, 0, 0, 1, 1};
    public static double[] templatePoints6dFRow8 = {10, 10, 10, 10, 10, 10};
    public static double[] templatePoints6dFRow9 = {5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints6dF = {
        templatePoints6dFRow0,
        templatePoints6dFRow1,
        templatePoints6dFRow2,
        templatePoints6dFRow3,
        templatePoints6dFRow4,
        templatePoints6dFRow5,
        templatePoints6dFRow6,
        templatePoints6dFRow7,
        templatePoints6dFRow8,
        templatePoints6dFRow9,
    };

    /**
     * Splits row 0 at 0.5 in alternating columns and places three pairs down row 1 at 0, 0.25 and
     * 0.75, with row 3 of 0.25, 0.5 and 0.25. Rows 4 and 5 alternate {1, 0} and {0, 1}. Row 7 is
     * set only for the last pair, whose 0.75 + 0.25 makes 1; the middle pair stops at 0.75.
     */
    public static double[] templatePoints6dGRow0 = {0.0, 0.5, 0.0, 0.5, 0.0, 0.5};
    public static double[] templatePoints6dGRow1 = {0.0, 0.0, 0.25, 0.25, 0.75, 0.75};
    public static double[] templatePoints6dGRow2 = {0.5, 0.5, 0.5, 0.5, 0.5, 0.5};
    public static double[] templatePoints6dGRow3 = {0.25, 0.25, 0.5, 0.5, 0.25, 0.25};
    public static double[] templatePoints6dGRow4 = {1, 0, 1, 0, 1, 0};
    public static double[] templatePoints6dGRow5 = {0, 1, 0, 1, 0, 1};
    public static double[] templatePoints6dGRow6 = {1, 1, 0, 0, 0, 0};
    public static double[] templatePoints6dGRow7 = {0, 0, 0, 0, 1, 1};
    public static double[] templatePoints6dGRow8 = {10, 10, 10, 10, 10, 10};
    public static double[] templatePoints6dGRow9 = {5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints6dG = {
        templatePoints6dGRow0,
        templatePoints6dGRow1,
        templatePoints6dGRow2,
        templatePoints6dGRow3,
        templatePoints6dGRow4,
        templatePoints6dGRow5,
        templatePoints6dGRow6,
        templatePoints6dGRow7,
        templatePoints6dGRow8,
        templatePoints6dGRow9,
    };

    /**
     * Column 0 has rows 2 and 3 of 0.6666666865348816, with row 0 = row 1 = 0. Columns 1 to 3 step
     * row 1 by thirds at row 0 = 0.6666666865348816, and columns 4 and 5 step row 0 by thirds at
     * row 1 = 0.6666666865348816. Every one of these has rows 2 and 3 of 0.3333333432674408. So
     * row 5 is {0, 1, 1, 1, 0, 0} and row 7 is {0, 0, 0, 1, 1, 1}.
     */
    public static double[] templatePoints6dHRow0 = {0.0, 0.6666666865348816, 0.6666666865348816, 0.6666666865348816, 0.0, 0.3333333432674408};
    public static double[] templatePoints6dHRow1 = {0.0, 0.0, 0.3333333432674408, 0.6666666865348816, 0.6666666865348816, 0.6666666865348816};
    public static double[] templatePoints6dHRow2 = {0.6666666865348816, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints6dHRow3 = {0.6666666865348816, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints6dHRow4 = {1, 0, 0, 0, 1, 0};
    public static double[] templatePoints6dHRow5 = {0, 1, 1, 1, 0, 0};
    public static double[] templatePoints6dHRow6 = {1, 1, 0, 0, 0, 0};
    public static double[] templatePoints6dHRow7 = {0, 0, 0, 1, 1, 1};
    public static double[] templatePoints6dHRow8 = {10, 10, 10, 10, 10, 10};
    public static double[] templatePoints6dHRow9 = {5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints6dH = {
        templatePoints6dHRow0,
        templatePoints6dHRow1,
        templatePoints6dHRow2,
        templatePoints6dHRow3,
        templatePoints6dHRow4,
        templatePoints6dHRow5,
        templatePoints6dHRow6,
        templatePoints6dHRow7,
        templatePoints6dHRow8,
        templatePoints6dHRow9,
    };

    /**
     * Columns 0, 1 and 3 share row 0 = 0 and step row 1 through 0, 0.3333333432674408 and
     * 0.6666666865348816. Columns 0 and 3 have row 2 = 0.6666666865348816, against column 1's
     * 0.3333333432674408. Column 2 has row 0 = row 1 = 0.3333333432674408. Columns 4 and 5 share
     * row 0 = 0.6666666865348816 and split row 1 at 0.5. Row 7 is set for column 3
     * (1.0000000298023224) and column 5 (0.5 + 0.5).
     */
    public static double[] templatePoints6dIRow0 = {0.0, 0.0, 0.3333333432674408, 0.0, 0.6666666865348816, 0.6666666865348816};
    public static double[] templatePoints6dIRow1 = {0.0, 0.3333333432674408, 0.3333333432674408, 0.6666666865348816, 0.0, 0.5};
    public static double[] templatePoints6dIRow2 = {0.6666666865348816, 0.3333333432674408, 0.3333333432674408, 0.6666666865348816, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints6dIRow3 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.5, 0.5};
    public static double[] templatePoints6dIRow4 = {1, 1, 0, 1, 0, 0};
    public static double[] templatePoints6dIRow5 = {0, 0, 0, 0, 1, 1};
    public static double[] templatePoints6dIRow6 = {1, 0, 0, 0, 1, 0};
    public static double[] templatePoints6dIRow7 = {0, 0, 0, 1, 0, 1};
    public static double[] templatePoints6dIRow8 = {10, 10, 10, 10, 10, 10};
    public static double[] templatePoints6dIRow9 = {5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints6dI = {
        templatePoints6dIRow0,
        templatePoints6dIRow1,
        templatePoints6dIRow2,
        templatePoints6dIRow3,
        templatePoints6dIRow4,
        templatePoints6dIRow5,
        templatePoints6dIRow6,
        templatePoints6dIRow7,
        templatePoints6dIRow8,
        templatePoints6dIRow9,
    };

    /**
     * Arranges seven columns in three runs by row 0. Columns 0 and 1 at 0, and columns 5 and 6 at
     * 0.6666666865348816, each split row 1 at 0.5 with row 3 = 0.5. Columns 2 to 4 at
     * 0.3333333432674408 step row 1 by thirds with row 3 = 0.3333333432674408. Row 2 is
     * 0.3333333432674408 throughout, so row 5 is set only for columns 5 and 6.
     */
    public static double[] templatePoints7dARow0 = {0.0, 0.0, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.6666666865348816, 0.6666666865348816};
    public static double[] templatePoints7dARow1 = {0.0, 0.5, 0.0, 0.3333333432674408, 0.6666666865348816, 0.0, 0.5};
    public static double[] templatePoints7dARow2 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints7dARow3 = {0.5, 0.5, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.5, 0.5};
    public static double[] templatePoints7dARow4 = {1, 1, 0, 0, 0, 0, 0};
    public static double[] templatePoints7dARow5 = {0, 0, 0, 0, 0, 1, 1};
    public static double[] templatePoints7dARow6 = {1, 0, 1, 0, 0, 1, 0};
    public static double[] templatePoints7dARow7 = {0, 1, 0, 0, 1, 0, 1};
    public static double[] templatePoints7dARow8 = {10, 10, 10, 10, 10, 10, 10};
    public static double[] templatePoints7dARow9 = {5, 5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints7dA = {
        templatePoints7dARow0,
        templatePoints7dARow1,
        templatePoints7dARow2,
        templatePoints7dARow3,
        templatePoints7dARow4,
        templatePoints7dARow5,
        templatePoints7dARow6,
        templatePoints7dARow7,
        templatePoints7dARow8,
        templatePoints7dARow9,
    };

    /**
     * Column 3 alone has row 2 = 1, at row 0 = 0 and row 1 = 0.3333333432674408, so it sets rows 4
     * and 5 but neither row 6 nor row 7. Columns 0 to 2 step row 0 by thirds at row 1 = 0. Columns
     * 4 to 6 do the same at row 1 = 0.6666666865348816, where row 3 of 0.3333333432674408 brings
     * the sum to 1.0000000298023224.
     */
    public static double[] templatePoints7dBRow0 = {0.0, 0.3333333432674408, 0.6666666865348816, 0.0, 0.0, 0.3333333432674408, 0.6666666865348816};
    public static double[] templatePoints7dBRow1 = {0.0, 0.0, 0.0, 0.3333333432674408, 0.6666666865348816, 0.6666666865348816, 0.6666666865348816};
    public static double[] templatePoints7dBRow2 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 1, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints7dBRow3 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints7dBRow4 = {1, 0, 0, 1, 1, 0, 0};
    public static double[] templatePoints7dBRow5 = {0, 0, 1, 1, 0, 0, 1};
    public static double[] templatePoints7dBRow6 = {1, 1, 1, 0, 0, 0, 0};
    public static double[] templatePoints7dBRow7 = {0, 0, 0, 0, 1, 1, 1};
    public static double[] templatePoints7dBRow8 = {10, 10, 10, 10, 10, 10, 10};
    public static double[] templatePoints7dBRow9 = {5, 5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints7dB = {
        templatePoints7dBRow0,
        templatePoints7dBRow1,
        templatePoints7dBRow2,
        templatePoints7dBRow3,
        templatePoints7dBRow4,
        templatePoints7dBRow5,
        templatePoints7dBRow6,
        templatePoints7dBRow7,
        templatePoints7dBRow8,
        templatePoints7dBRow9,
    };

    /**
     * Is templatePoints7dA with rows 0 and 1, rows 2 and 3, and the flag pairs exchanged. Row 1
     * now carries the three runs at 0, 0.3333333432674408 and 0.6666666865348816, and row 0
     * carries the 0.5 splits. Row 7 therefore becomes {0, 0, 0, 0, 0, 1, 1}.
     */
    public static double[] templatePoints7dCRow0 = {0.0, 0.5, 0.0, 0.3333333432674408, 0.6666666865348816, 0.0, 0.5};
    public static double[] templatePoints7dCRow1 = {0.0, 0.0, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.6666666865348816, 0.6666666865348816};
    public static double[] templatePoints7dCRow2 = {0.5, 0.5, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.5, 0.5};
    public static double[] templatePoints7dCRow3 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints7dCRow4 = {1, 0, 1, 0, 0, 1, 0};
    public static double[] templatePoints7dCRow5 = {0, 1, 0, 0, 1, 0, 1};
    public static double[] templatePoints7dCRow6 = {1, 1, 0, 0, 0, 0, 0};
    public static double[] templatePoints7dCRow7 = {0, 0, 0, 0, 0, 1, 1};
    public static double[] templatePoints7dCRow8 = {10, 10, 10, 10, 10, 10, 10};
    public static double[] templatePoints7dCRow9 = {5, 5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints7dC = {
        templatePoints7dCRow0,
        templatePoints7dCRow1,
        templatePoints7dCRow2,
        templatePoints7dCRow3,
        templatePoints7dCRow4,
        templatePoints7dCRow5,
        templatePoints7dCRow6,
        templatePoints7dCRow7,
        templatePoints7dCRow8,
        templatePoints7dCRow9,
    };

    /**
     * Columns 0 to 3 share row 0 = 0 and step row 1 by 0.25, each with row 3 = 0.25. Columns 4 to
     * 6 share row 0 = 0.3333333432674408 and step row 1 by thirds. Row 2 is 0.3333333432674408 for
     * the first four and 0.6666666865348816 for the last three. Only the last three reach
     * 1.0000000298023224 in row 0 plus row 2, so only they set row 5.
     */
    public static double[] templatePoints7dDRow0 = {0.0, 0.0, 0.0, 0.0, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints7dDRow1 = {0.0, 0.25, 0.5, 0.75, 0.0, 0.3333333432674408, 0.6666666865348816};
    public static double[] templatePoints7dDRow2 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.6666666865348816, 0.6666666865348816, 0.6666666865348816};
    public static double[] templatePoints7dDRow3 = {0.25, 0.25, 0.25, 0.25, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints7dDRow4 = {1, 1, 1, 1, 0, 0, 0};
    public static double[] templatePoints7dDRow5 = {0, 0, 0, 0, 1, 1, 1};
    public static double[] templatePoints7dDRow6 = {1, 0, 0, 0, 1, 0, 0};
    public static double[] templatePoints7dDRow7 = {0, 0, 0, 1, 0, 0, 1};
    public static double[] templatePoints7dDRow8 = {10, 10, 10, 10, 10, 10, 10};
    public static double[] templatePoints7dDRow9 = {5, 5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints7dD = {
        templatePoints7dDRow0,
        templatePoints7dDRow1,
        templatePoints7dDRow2,
        templatePoints7dDRow3,
        templatePoints7dDRow4,
        templatePoints7dDRow5,
        templatePoints7dDRow6,
        templatePoints7dDRow7,
        templatePoints7dDRow8,
        templatePoints7dDRow9,
    };

    /**
     * Two pairs of columns split row 0 at 0.5, one at row 1 = 0 and one at row 1 = 0.375, each
     * with row 3 = 0.375. Columns 4 to 6 step row 0 by thirds at row 1 = 0.75 with row 3 = 0.25.
     * The second pair's 0.375 + 0.375 stops at 0.75, so row 7 is set only for columns 4 to 6.
     */
    public static double[] templatePoints7dERow0 = {0.0, 0.5, 0.0, 0.5, 0.0, 0.3333333432674408, 0.6666666865348816};
    public static double[] templatePoints7dERow1 = {0.0, 0.0, 0.375, 0.375, 0.75, 0.75, 0.75};
    public static double[] templatePoints7dERow2 = {0.5, 0.5, 0.5, 0.5, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints7dERow3 = {0.375, 0.375, 0.375, 0.375, 0.25, 0.25, 0.25};
    public static double[] templatePoints7dERow4 = {1, 0, 1, 0, 1, 0, 0};
    public static double[] templatePoints7dERow5 = {0, 1, 0, 1, 0, 0, 1};
    public static double[] templatePoints7dERow6 = {1, 1, 0, 0, 0, 0, 0};
    public static double[] templatePoints7dERow7 = {0, 0, 0, 0, 1, 1, 1};
    public static double[] templatePoints7dERow8 = {10, 10, 10, 10, 10, 10, 10};
    public static double[] templatePoints7dERow9 = {5, 5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints7dE = {
        templatePoints7dERow0,
        templatePoints7dERow1,
        templatePoints7dERow2,
        templatePoints7dERow3,
        templatePoints7dERow4,
        templatePoints7dERow5,
        templatePoints7dERow6,
        templatePoints7dERow7,
        templatePoints7dERow8,
        templatePoints7dERow9,
    };

    /**
     * Is templatePoints7dD with rows 0 and 1, rows 2 and 3, and the flag pairs exchanged. Columns
     * 0 to 3 now step row 0 by 0.25 at row 1 = 0. Columns 4 to 6 step row 0 by thirds at row 1 =
     * 0.3333333432674408, with row 3 = 0.6666666865348816.
     */
    public static double[] templatePoints7dFRow0 = {0.0, 0.25, 0.5, 0.75, 0.0, 0.3333333432674408, 0.6666666865348816};
    public static double[] templatePoints7dFRow1 = {0.0, 0.0, 0.0, 0.0, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints7dFRow2 = {0.25, 0.25, 0.25, 0.25, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints7dFRow3 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.6666666865348816, 0.6666666865348816, 0.6666666865348816};
    public static double[] templatePoints7dFRow4 = {1, 0, 0, 0, 1, 0, 0};
    public static double[] templatePoints7dFRow5 = {0, 0, 0, 1, 0, 0, 1};
    public static double[] templatePoints7dFRow6 = {1, 1, 1, 1, 0, 0, 0};
    public static double[] templatePoints7dFRow7 = {0, 0, 0, 0, 1, 1, 1};
    public static double[] templatePoints7dFRow8 = {10, 10, 10, 10, 10, 10, 10};
    public static double[] templatePoints7dFRow9 = {5, 5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints7dF = {
        templatePoints7dFRow0,
        templatePoints7dFRow1,
        templatePoints7dFRow2,
        templatePoints7dFRow3,
        templatePoints7dFRow4,
        templatePoints7dFRow5,
        templatePoints7dFRow6,
        templatePoints7dFRow7,
        templatePoints7dFRow8,
        templatePoints7dFRow9,
    };

    /**
     * Columns 0 to 2 step row 0 by thirds at row 1 = 0, and columns 3 to 6 step it by 0.25 at row
     * 1 = 0.5; row 3 is 0.5 everywhere. Row 5 is therefore set for column 2 (1.0000000298023224)
     * and column 6 (0.75 + 0.25), and row 4 for columns 0 and 3.
     */
    public static double[] templatePoints7dGRow0 = {0.0, 0.3333333432674408, 0.6666666865348816, 0.0, 0.25, 0.5, 0.75};
    public static double[] templatePoints7dGRow1 = {0.0, 0.0, 0.0, 0.5, 0.5, 0.5, 0.5};
    public static double[] templatePoints7dGRow2 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.25, 0.25, 0.25, 0.25};
    /**
     * Java array initializers allow the trailing comma inside these braces and it adds no element,
     * so this row still has seven entries like the others.
     */
    public static double[] templatePoints7dGRow3 = {0.5, 0.5, 0.5, 0.5, 0.5, 0.5, 0.5,};
    public static double[] templatePoints7dGRow4 = {1, 0, 0, 1, 0, 0, 0};
    public static double[] templatePoints7dGRow5 = {0, 0, 1, 0, 0, 0, 1};
    public static double[] templatePoints7dGRow6 = {1, 1, 1, 0, 0, 0, 0};
    public static double[] templatePoints7dGRow7 = {0, 0, 0, 1, 1, 1, 1};
    public static double[] templatePoints7dGRow8 = {10, 10, 10, 10, 10, 10, 10};
    public static double[] templatePoints7dGRow9 = {5, 5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints7dG = {
        templatePoints7dGRow0,
        templatePoints7dGRow1,
        templatePoints7dGRow2,
        templatePoints7dGRow3,
        templatePoints7dGRow4,
        templatePoints7dGRow5,
        templatePoints7dGRow6,
        templatePoints7dGRow7,
        templatePoints7dGRow8,
        templatePoints7dGRow9,
    };

    /**
     * Is templatePoints7dE with rows 0 and 1, rows 2 and 3, and the flag pairs exchanged. Row 0
     * now holds the 0, 0.375 and 0.75 runs, and row 1 holds the 0.5 splits and the thirds. So row
     * 5 is {0, 0, 0, 0, 1, 1, 1} and row 7 is {0, 1, 0, 1, 0, 0, 1}.
     */
    public static double[] templatePoints7dHRow0 = {0.0, 0.0, 0.375, 0.375, 0.75, 0.75, 0.75};
    public static double[] templatePoints7dHRow1 = {0.0, 0.5, 0.0, 0.5, 0.0, 0.3333333432674408, 0.6666666865348816};
    public static double[] templatePoints7dHRow2 = {0.375, 0.375, 0.375, 0.375, 0.25, 0.25, 0.25};
    public static double[] templatePoints7dHRow3 = {0.5, 0.5, 0.5, 0.5, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints7dHRow4 = {1, 1, 0, 0, 0, 0, 0};
    public static double[] templatePoints7dHRow5 = {0, 0, 0, 0, 1, 1, 1};
    public static double[] templatePoints7dHRow6 = {1, 0, 1, 0, 1, 0, 0};
    public static double[] templatePoints7dHRow7 = {0, 1, 0, 1, 0, 0, 1};
    public static double[] templatePoints7dHRow8 = {10, 10, 10, 10, 10, 10, 10};
    public static double[] templatePoints7dHRow9 = {5, 5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints7dH = {
        templatePoints7dHRow0,
        templatePoints7dHRow1,
        templatePoints7dHRow2,
        templatePoints7dHRow3,
        templatePoints7dHRow4,
        templatePoints7dHRow5,
        templatePoints7dHRow6,
        templatePoints7dHRow7,
        templatePoints7dHRow8,
        templatePoints7dHRow9,
    };

    /**
     * Column 0 has row 2 = 1 at row 0 = row 1 = 0, so it sets rows 4, 5 and 6. The other six
     * columns form two runs of three, at row 1 = 0.3333333432674408 and at row 1 =
     * 0.6666666865348816, each stepping row 0 by thirds. Only the second run's sums reach
     * 1.0000000298023224 for row 7.
     */
    public static double[] templatePoints7dIRow0 = {0.0, 0.0, 0.3333333432674408, 0.6666666865348816, 0.0, 0.3333333432674408, 0.6666666865348816};
    public static double[] templatePoints7dIRow1 = {0.0, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.6666666865348816, 0.6666666865348816, 0.6666666865348816};
    public static double[] templatePoints7dIRow2 = {1, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints7dIRow3 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints7dIRow4 = {1, 1, 0, 0, 1, 0, 0};
    public static double[] templatePoints7dIRow5 = {1, 0, 0, 1, 0, 0, 1};
    public static double[] templatePoints7dIRow6 = {1, 0, 0, 0, 0, 0, 0};
    public static double[] templatePoints7dIRow7 = {0, 0, 0, 0, 1, 1, 1};
    public static double[] templatePoints7dIRow8 = {10, 10, 10, 10, 10, 10, 10};
    public static double[] templatePoints7dIRow9 = {5, 5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints7dI = {
        templatePoints7dIRow0,
        templatePoints7dIRow1,
        templatePoints7dIRow2,
        templatePoints7dIRow3,
        templatePoints7dIRow4,
        templatePoints7dIRow5,
        templatePoints7dIRow6,
        templatePoints7dIRow7,
        templatePoints7dIRow8,
        templatePoints7dIRow9,
    };

    /**
     * Column 0 has row 2 = 0.75 and row 3 = 0.6666666865348816 at row 0 = row 1 = 0. Columns 1 to
     * 3 step row 1 by thirds at row 0 = 0.75, with row 2 = 0.25. Columns 4 to 6 step row 0 by 0.25
     * at row 1 = 0.6666666865348816. Row 5 is set for columns 1 to 3 (0.75 + 0.25 = 1) and row 7
     * for columns 3 to 6.
     */
    public static double[] templatePoints7dJRow0 = {0.0, 0.75, 0.75, 0.75, 0.0, 0.25, 0.5};
    public static double[] templatePoints7dJRow1 = {0.0, 0.0, 0.3333333432674408, 0.6666666865348816, 0.6666666865348816, 0.6666666865348816, 0.6666666865348816};
    public static double[] templatePoints7dJRow2 = {0.75, 0.25, 0.25, 0.25, 0.25, 0.25, 0.25};
    public static double[] templatePoints7dJRow3 = {0.6666666865348816, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints7dJRow4 = {1, 0, 0, 0, 1, 0, 0};
    public static double[] templatePoints7dJRow5 = {0, 1, 1, 1, 0, 0, 0};
    public static double[] templatePoints7dJRow6 = {1, 1, 0, 0, 0, 0, 0};
    public static double[] templatePoints7dJRow7 = {0, 0, 0, 1, 1, 1, 1};
    public static double[] templatePoints7dJRow8 = {10, 10, 10, 10, 10, 10, 10};
    public static double[] templatePoints7dJRow9 = {5, 5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints7dJ = {
        templatePoints7dJRow0,
        templatePoints7dJRow1,
        templatePoints7dJRow2,
        templatePoints7dJRow3,
        templatePoints7dJRow4,
        templatePoints7dJRow5,
        templatePoints7dJRow6,
        templatePoints7dJRow7,
        templatePoints7dJRow8,
        templatePoints7dJRow9,
    };

    /**
     * Shares row 0, row 2 and every flag row with templatePoints7dF, and differs only in rows 1
     * and 3, which split at 0.5 instead of 0.3333333432674408. Columns 4 to 6 take row 1 = 0.5 and
     * row 3 = 0.5, making their row 7 sums exactly 1.
     */
    public static double[] templatePoints7dKRow0 = {0.0, 0.25, 0.5, 0.75, 0.0, 0.3333333432674408, 0.6666666865348816};
    public static double[] templatePoints7dKRow1 = {0.0, 0.0, 0.0, 0.0, 0.5, 0.5, 0.5};
    public static double[] templatePoints7dKRow2 = {0.25, 0.25, 0.25, 0.25, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    /**
     * As in templatePoints7dGRow3, the trailing comma adds no element, so the row keeps its seven
     * values.
     */
    public static double[] templatePoints7dKRow3 = {0.5, 0.5, 0.5, 0.5, 0.5, 0.5, 0.5,};
    public static double[] templatePoints7dKRow4 = {1, 0, 0, 0, 1, 0, 0};
    public static double[] templatePoints7dKRow5 = {0, 0, 0, 1, 0, 0, 1};
    public static double[] templatePoints7dKRow6 = {1, 1, 1, 1, 0, 0, 0};
    public static double[] templatePoints7dKRow7 = {0, 0, 0, 0, 1, 1, 1};
    public static double[] templatePoints7dKRow8 = {10, 10, 10, 10, 10, 10, 10};
    public static double[] templatePoints7dKRow9 = {5, 5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints7dK = {
        templatePoints7dKRow0,
        templatePoints7dKRow1,
        templatePoints7dKRow2,
        templatePoints7dKRow3,
        templatePoints7dKRow4,
        templatePoints7dKRow5,
        templatePoints7dKRow6,
        templatePoints7dKRow7,
        templatePoints7dKRow8,
        templatePoints7dKRow9,
    };

    /**
     * Steps rows 0 and 1 by thirds like templatePoints9dA, but has only eight columns. Column 3,
     * at row 0 = 0 and row 1 = 0.3333333432674408, has row 2 = 0.6666666865348816. No column has
     * row 0 = row 1 = 0.3333333432674408. Column 4, at row 0 = 0.6666666865348816, is the only
     * column with row 1 = 0.3333333432674408 that sets row 5.
     */
    public static double[] templatePoints8dARow0 = {0.0, 0.3333333432674408, 0.6666666865348816, 0.0, 0.6666666865348816, 0.0, 0.3333333432674408, 0.6666666865348816};
    public static double[] templatePoints8dARow1 = {0.0, 0.0, 0.0, 0.3333333432674408, 0.3333333432674408, 0.6666666865348816, 0.6666666865348816, 0.6666666865348816};
    public static double[] templatePoints8dARow2 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.6666666865348816, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints8dARow3 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints8dARow4 = {1, 0, 0, 1, 0, 1, 0, 0};
    public static double[] templatePoints8dARow5 = {0, 0, 1, 0, 1, 0, 0, 1};
    public static double[] templatePoints8dARow6 = {1, 1, 1, 0, 0, 0, 0, 0};
    public static double[] templatePoints8dARow7 = {0, 0, 0, 0, 0, 1, 1, 1};
    public static double[] templatePoints8dARow8 = {10, 10, 10, 10, 10, 10, 10, 10};
    public static double[] templatePoints8dARow9 = {5, 5, 5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints8dA = {
        templatePoints8dARow0,
        templatePoints8dARow1,
        templatePoints8dARow2,
        templatePoints8dARow3,
        templatePoints8dARow4,
        templatePoints8dARow5,
        templatePoints8dARow6,
        templatePoints8dARow7,
        templatePoints8dARow8,
        templatePoints8dARow9,
    };

    /**
     * Differs from templatePoints8dA only in rows 0 and 2 of columns 3 and 4. Column 3 gets row 2
     * = 0.5, and column 4 gets row 0 = 0.5 and row 2 = 0.5. Column 3's row 0 plus row 2 therefore
     * equals column 4's row 0, and column 4's sum is exactly 1. All flag rows match
     * templatePoints8dA.
     */
    public static double[] templatePoints8dBRow0 = {0.0, 0.3333333432674408, 0.6666666865348816, 0.0, 0.5, 0.0, 0.3333333432674408, 0.6666666865348816};
    public static double[] templatePoints8dBRow1 = {0.0, 0.0, 0.0, 0.3333333432674408, 0.3333333432674408, 0.6666666865348816, 0.6666666865348816, 0.6666666865348816};
    public static double[] templatePoints8dBRow2 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.5, 0.5, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints8dBRow3 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints8dBRow4 = {1, 0, 0, 1, 0, 1, 0, 0};
    public static double[] templatePoints8dBRow5 = {0, 0, 1, 0, 1, 0, 0, 1};
    public static double[] templatePoints8dBRow6 = {1, 1, 1, 0, 0, 0, 0, 0};
    public static double[] templatePoints8dBRow7 = {0, 0, 0, 0, 0, 1, 1, 1};
    public static double[] templatePoints8dBRow8 = {10, 10, 10, 10, 10, 10, 10, 10};
    public static double[] templatePoints8dBRow9 = {5, 5, 5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints8dB = {
        templatePoints8dBRow0,
        templatePoints8dBRow1,
        templatePoints8dBRow2,
        templatePoints8dBRow3,
        templatePoints8dBRow4,
        templatePoints8dBRow5,
        templatePoints8dBRow6,
        templatePoints8dBRow7,
        templatePoints8dBRow8,
        templatePoints8dBRow9,
    };

    /**
     * Columns 0 and 1 split row 0 at 0.5 with row 1 = 0. Columns 2 to 4, at row 1 = 0.375, have
     * row 0 of 0, 0.25 and 0.75 and row 2 of 0.25, 0.5 and 0.25. Each one's row 0 plus row 2
     * equals the next column's row 0. Columns 5 to 7 step row 0 by thirds at row 1 = 0.75 with row
     * 3 = 0.25. Row 5 is set for columns 1, 4 and 7.
     */
    public static double[] templatePoints8dCRow0 = {0.0, 0.5, 0.0, 0.25, 0.75, 0.0, 0.3333333432674408, 0.6666666865348816};
    public static double[] templatePoints8dCRow1 = {0.0, 0.0, 0.375, 0.375, 0.375, 0.75, 0.75, 0.75};
    public static double[] templatePoints8dCRow2 = {0.5, 0.5, 0.25, 0.5, 0.25, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints8dCRow3 = {0.375, 0.375, 0.375, 0.375, 0.375, 0.25, 0.25, 0.25};
    public static double[] templatePoints8dCRow4 = {1, 0, 1, 0, 0, 1, 0, 0};
    public static double[] templatePoints8dCRow5 = {0, 1, 0, 0, 1, 0, 0, 1};
    public static double[] templatePoints8dCRow6 = {1, 1, 0, 0, 0, 0, 0, 0};
    public static double[] templatePoints8dCRow7 = {0, 0, 0, 0, 0, 1, 1, 1};
    public static double[] templatePoints8dCRow8 = {10, 10, 10, 10, 10, 10, 10, 10};
    public static double[] templatePoints8dCRow9 = {5, 5, 5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints8dC = {
        templatePoints8dCRow0,
        templatePoints8dCRow1,
        templatePoints8dCRow2,
        templatePoints8dCRow3,
        templatePoints8dCRow4,
        templatePoints8dCRow5,
        templatePoints8dCRow6,
        templatePoints8dCRow7,
        templatePoints8dCRow8,
        templatePoints8dCRow9,
    };

    /**
     * Columns 0 to 3 step row 1 by 0.25 at row 0 = 0. Columns 4 and 5, at row 0 =
     * 0.3333333432674408, have row 2 = 0.6666666865348816 and step row 1 by 0.25. Columns 6 and 7
     * split row 0 and share row 1 = 0.5 with row 3 = 0.5. So row 5, {0, 0, 0, 0, 1, 1, 0, 1},
     * skips column 6, whose row 0 plus row 2 is only 0.6666666865348816.
     */
    public static double[] templatePoints8dDRow0 = {0.0, 0.0, 0.0, 0.0, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.6666666865348816};
    public static double[] templatePoints8dDRow1 = {0.0, 0.25, 0.5, 0.75, 0.0, 0.25, 0.5, 0.5};
    public static double[] templatePoints8dDRow2 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.6666666865348816, 0.6666666865348816, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints8dDRow3 = {0.25, 0.25, 0.25, 0.25, 0.25, 0.25, 0.5, 0.5};
    public static double[] templatePoints8dDRow4 = {1, 1, 1, 1, 0, 0, 0, 0};
    public static double[] templatePoints8dDRow5 = {0, 0, 0, 0, 1, 1, 0, 1};
    public static double[] templatePoints8dDRow6 = {1, 0, 0, 0, 1, 0, 0, 0};
    public static double[] templatePoints8dDRow7 = {0, 0, 0, 1, 0, 0, 1, 1};
    public static double[] templatePoints8dDRow8 = {10, 10, 10, 10, 10, 10, 10, 10};
    public static double[] templatePoints8dDRow9 = {5, 5, 5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints8dD = {
        templatePoints8dDRow0,
        templatePoints8dDRow1,
        templatePoints8dDRow2,
        templatePoints8dDRow3,
        templatePoints8dDRow4,
        templatePoints8dDRow5,
        templatePoints8dDRow6,
        templatePoints8dDRow7,
        templatePoints8dDRow8,
        templatePoints8dDRow9,
    };

    /**
     * Two pairs split row 0 at 0.5, one at row 1 = 0 and one at row 1 = 0.375, each with row 3 =
     * 0.375. Four columns step row 0 by 0.25 at row 1 = 0.75 with row 3 = 0.25. All values are
     * exact binary fractions, so each sum that sets row 5 or row 7 is exactly 1.
     */
    public static double[] templatePoints8dERow0 = {0.0, 0.5, 0.0, 0.5, 0.0, 0.25, 0.5, 0.75};
    public static double[] templatePoints8dERow1 = {0.0, 0.0, 0.375, 0.375, 0.75, 0.75, 0.75, 0.75};
    public static double[] templatePoints8dERow2 = {0.5, 0.5, 0.5, 0.5, 0.25, 0.25, 0.25, 0.25};
    public static double[] templatePoints8dERow3 = {0.375, 0.375, 0.375, 0.375, 0.25, 0.25, 0.25, 0.25};
    public static double[] templatePoints8dERow4 = {1, 0, 1, 0, 1, 0, 0, 0};
    public static double[] templatePoints8dERow5 = {0, 1, 0, 1, 0, 0, 0, 1};
    public static double[] templatePoints8dERow6 = {1, 1, 0, 0, 0, 0, 0, 0};
    public static double[] templatePoints8dERow7 = {0, 0, 0, 0, 1, 1, 1, 1};
    public static double[] templatePoints8dERow8 = {10, 10, 10, 10, 10, 10, 10, 10};
    public static double[] templatePoints8dERow9 = {5, 5, 5, 5, 5, 5, 5, 5};
    /**
     * templateSetsGroupG holds this table at positions 4 and 10, with kinds 1 and 0 and drawables
     * ic_template_n_54 and ic_template_n_60. Both slots share this object.
     */
    public static double[][] templatePoints8dE = {
        templatePoints8dERow0,
        templatePoints8dERow1,
        templatePoints8dERow2,
        templatePoints8dERow3,
        templatePoints8dERow4,
        templatePoints8dERow5,
        templatePoints8dERow6,
        templatePoints8dERow7,
        templatePoints8dERow8,
        templatePoints8dERow9,
    };

    /**
     * Columns come in pairs that share row 0 (0, 0.25, 0.5, 0.75), all with row 2 = 0.25. In pairs
     * 0-1 and 4-5, the first column has row 3 = 0.3333333432674408 and the second column's row 1
     * equals that value. In pairs 2-3 and 6-7, the first has row 3 = 0.6666666865348816 and the
     * second's row 1 equals that. Either way the second column's row 1 plus row 3 reaches
     * 1.0000000298023224, so row 7 alternates {0, 1}.
     */
    public static double[] templatePoints8dFRow0 = {0.0, 0.0, 0.25, 0.25, 0.5, 0.5, 0.75, 0.75};
    public static double[] templatePoints8dFRow1 = {0.0, 0.3333333432674408, 0.0, 0.6666666865348816, 0.0, 0.3333333432674408, 0.0, 0.6666666865348816};
    public static double[] templatePoints8dFRow2 = {0.25, 0.25, 0.25, 0.25, 0.25, 0.25, 0.25, 0.25};
    public static double[] templatePoints8dFRow3 = {0.3333333432674408, 0.6666666865348816, 0.6666666865348816, 0.3333333432674408, 0.3333333432674408, 0.6666666865348816, 0.6666666865348816, 0.3333333432674408};
    public static double[] templatePoints8dFRow4 = {1, 1, 0, 0, 0, 0, 0, 0};
    public static double[] templatePoints8dFRow5 = {0, 0, 0, 0, 0, 0, 1, 1};
    public static double[] templatePoints8dFRow6 = {1, 0, 1, 0, 1, 0, 1, 0};
    public static double[] templatePoints8dFRow7 = {0, 1, 0, 1, 0, 1, 0, 1};
    public static double[] templatePoints8dFRow8 = {10, 10, 10, 10, 10, 10, 10, 10};
    public static double[] templatePoints8dFRow9 = {5, 5, 5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints8dF = {
        templatePoints8dFRow0,
        templatePoints8dFRow1,
        templatePoints8dFRow2,
        templatePoints8dFRow3,
        templatePoints8dFRow4,
        templatePoints8dFRow5,
        templatePoints8dFRow6,
        templatePoints8dFRow7,
        templatePoints8dFRow8,
        templatePoints8dFRow9,
    };

    /**
     * Keeps row 0, row 2 and every flag row of templatePoints8dF, but splits each pair evenly with
     * row 1 = 0 or 0.5 and row 3 = 0.5. All its row 7 sums are exactly 1.
     */
    public static double[] templatePoints8dGRow0 = {0.0, 0.0, 0.25, 0.25, 0.5, 0.5, 0.75, 0.75};
    public static double[] templatePoints8dGRow1 = {0.0, 0.5, 0.0, 0.5, 0.0, 0.5, 0.0, 0.5};
    public static double[] templatePoints8dGRow2 = {0.25, 0.25, 0.25, 0.25, 0.25, 0.25, 0.25, 0.25};
    public static double[] templatePoints8dGRow3 = {0.5, 0.5, 0.5, 0.5, 0.5, 0.5, 0.5, 0.5};
    public static double[] templatePoints8dGRow4 = {1, 1, 0, 0, 0, 0, 0, 0};
    public static double[] templatePoints8dGRow5 = {0, 0, 0, 0, 0, 0, 1, 1};
    public static double[] templatePoints8dGRow6 = {1, 0, 1, 0, 1, 0, 1, 0};
    public static double[] templatePoints8dGRow7 = {0, 1, 0, 1, 0, 1, 0, 1};
    public static double[] templatePoints8dGRow8 = {10, 10, 10, 10, 10, 10, 10, 10};
    public static double[] templatePoints8dGRow9 = {5, 5, 5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints8dG = {
        templatePoints8dGRow0,
        templatePoints8dGRow1,
        templatePoints8dGRow2,
        templatePoints8dGRow3,
        templatePoints8dGRow4,
        templatePoints8dGRow5,
        templatePoints8dGRow6,
        templatePoints8dGRow7,
        templatePoints8dGRow8,
        templatePoints8dGRow9,
    };

    /**
     * Is templatePoints8dE with rows 0 and 1, rows 2 and 3, and the flag pairs exchanged. The
     * 0.375 and 0.75 runs move to row 0, so row 5 becomes {0, 0, 0, 0, 1, 1, 1, 1} and row 7
     * becomes {0, 1, 0, 1, 0, 0, 0, 1}.
     */
    public static double[] templatePoints8dHRow0 = {0.0, 0.0, 0.375, 0.375, 0.75, 0.75, 0.75, 0.75};
    public static double[] templatePoints8dHRow1 = {0.0, 0.5, 0.0, 0.5, 0.0, 0.25, 0.5, 0.75};
    public static double[] templatePoints8dHRow2 = {0.375, 0.375, 0.375, 0.375, 0.25, 0.25, 0.25, 0.25};
    public static double[] templatePoints8dHRow3 = {0.5, 0.5, 0.5, 0.5, 0.25, 0.25, 0.25, 0.25};
    public static double[] templatePoints8dHRow4 = {1, 1, 0, 0, 0, 0, 0, 0};
    public static double[] templatePoints8dHRow5 = {0, 0, 0, 0, 1, 1, 1, 1};
    public static double[] templatePoints8dHRow6 = {1, 0, 1, 0, 1, 0, 0, 0};
    public static double[] templatePoints8dHRow7 = {0, 1, 0, 1, 0, 0, 0, 1};
    public static double[] templatePoints8dHRow8 = {10, 10, 10, 10, 10, 10, 10, 10};
    public static double[] templatePoints8dHRow9 = {5, 5, 5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints8dH = {
        templatePoints8dHRow0,
        templatePoints8dHRow1,
        templatePoints8dHRow2,
        templatePoints8dHRow3,
        templatePoints8dHRow4,
        templatePoints8dHRow5,
        templatePoints8dHRow6,
        templatePoints8dHRow7,
        templatePoints8dHRow8,
        templatePoints8dHRow9,
    };

    /**
     * Column 5, at row 0 = row 1 = 0.3333333432674408, has row 2 = 0.6666666865348816 and so sets
     * row 5. Column 6, also at row 0 = 0.3333333432674408, stops at 0.6666666865348816 and leaves
     * row 5 at 0. Columns 0 to 2 step row 1 by thirds at row 0 = 0, and columns 3 and 4 take row 0
     * of 0.3333333432674408 and 0.6666666865348816 at row 1 = 0.
     */
    public static double[] templatePoints8dIRow0 = {0.0, 0.0, 0.0, 0.3333333432674408, 0.6666666865348816, 0.3333333432674408, 0.3333333432674408, 0.6666666865348816};
    public static double[] templatePoints8dIRow1 = {0.0, 0.3333333432674408, 0.6666666865348816, 0.0, 0.0, 0.3333333432674408, 0.6666666865348816, 0.6666666865348816};
    public static double[] templatePoints8dIRow2 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.6666666865348816, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints8dIRow3 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints8dIRow4 = {1, 1, 1, 0, 0, 0, 0, 0};
    public static double[] templatePoints8dIRow5 = {0, 0, 0, 0, 1, 1, 0, 1};
    public static double[] templatePoints8dIRow6 = {1, 0, 0, 1, 1, 0, 0, 0};
    public static double[] templatePoints8dIRow7 = {0, 0, 1, 0, 0, 0, 1, 1};
    public static double[] templatePoints8dIRow8 = {10, 10, 10, 10, 10, 10, 10, 10};
    public static double[] templatePoints8dIRow9 = {5, 5, 5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints8dI = {
        templatePoints8dIRow0,
        templatePoints8dIRow1,
        templatePoints8dIRow2,
        templatePoints8dIRow3,
        templatePoints8dIRow4,
        templatePoints8dIRow5,
        templatePoints8dIRow6,
        templatePoints8dIRow7,
        templatePoints8dIRow8,
        templatePoints8dIRow9,
    };

    /**
     * Writes its first element as the int literal 0, which widens to 0.0 like the other zeros.
     * Columns 0 and 1 split row 0 at 0.5, with row 2 = 0.5 and row 1 = 0. Columns 2 to 7 form two
     * runs of three, stepping row 0 by thirds at row 1 = 0.3333333432674408 and at row 1 =
     * 0.6666666865348816. Row 3 is 0.3333333432674408 throughout, so row 7 is set only for the
     * second run.
     */
    public static double[] templatePoints8dJRow0 = {0, 0.5, 0.0, 0.3333333432674408, 0.6666666865348816, 0.0, 0.3333333432674408, 0.6666666865348816};
    public static double[] templatePoints8dJRow1 = {0.0, 0.0, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.6666666865348816, 0.6666666865348816, 0.6666666865348816};
    public static double[] templatePoints8dJRow2 = {0.5, 0.5, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints8dJRow3 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints8dJRow4 = {1, 0, 1, 0, 0, 1, 0, 0};
    public static double[] templatePoints8dJRow5 = {0, 1, 0, 0, 1, 0, 0, 1};
    public static double[] templatePoints8dJRow6 = {1, 1, 0, 0, 0, 0, 0, 0};
    public static double[] templatePoints8dJRow7 = {0, 0, 0, 0, 0, 1, 1, 1};
    public static double[] templatePoints8dJRow8 = {10, 10, 10, 10, 10, 10, 10, 10};
    public static double[] templatePoints8dJRow9 = {5, 5, 5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints8dJ = {
        templatePoints8dJRow0,
        templatePoints8dJRow1,
        templatePoints8dJRow2,
        templatePoints8dJRow3,
        templatePoints8dJRow4,
        templatePoints8dJRow5,
        templatePoints8dJRow6,
        templatePoints8dJRow7,
        templatePoints8dJRow8,
        templatePoints8dJRow9,
    };

    /**
     * Columns 0 to 5 form two runs of three, at row 0 = 0 and at row 0 = 0.3333333432674408, each
     * stepping row 1 by thirds with row 3 = 0.3333333432674408. Columns 6 and 7, at row 0 =
     * 0.6666666865348816, split row 1 at 0.5 with row 3 = 0.5. Column 7 sets row 7 with an exact
     * 1, while columns 2 and 5 reach 1.0000000298023224.
     */
    public static double[] templatePoints8dKRow0 = {0.0, 0.0, 0.0, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.6666666865348816, 0.6666666865348816};
    public static double[] templatePoints8dKRow1 = {0.0, 0.3333333432674408, 0.6666666865348816, 0.0, 0.3333333432674408, 0.6666666865348816, 0.0, 0.5};
    public static double[] templatePoints8dKRow2 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints8dKRow3 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.5, 0.5};
    public static double[] templatePoints8dKRow4 = {1, 1, 1, 0, 0, 0, 0, 0};
    public static double[] templatePoints8dKRow5 = {0, 0, 0, 0, 0, 0, 1, 1};
    public static double[] templatePoints8dKRow6 = {1, 0, 0, 1, 0, 0, 1, 0};
    public static double[] templatePoints8dKRow7 = {0, 0, 1, 0, 0, 1, 0, 1};
    public static double[] templatePoints8dKRow8 = {10, 10, 10, 10, 10, 10, 10, 10};
    public static double[] templatePoints8dKRow9 = {5, 5, 5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints8dK = {
        templatePoints8dKRow0,
        templatePoints8dKRow1,
        templatePoints8dKRow2,
        templatePoints8dKRow3,
        templatePoints8dKRow4,
        templatePoints8dKRow5,
        templatePoints8dKRow6,
        templatePoints8dKRow7,
        templatePoints8dKRow8,
        templatePoints8dKRow9,
    };

    /**
     * Steps both rows 0 and 1 through 0, 0.3333333432674408 and 0.6666666865348816, with row 0
     * changing fastest and every size 0.3333333432674408. Column k takes row 0 from index k mod 3
     * and row 1 from index k / 3, and each flag row marks exactly three columns. Column 4, for
     * example, sets none of rows 4 to 7.
     */
    public static double[] templatePoints9dARow0 = {0.0, 0.3333333432674408, 0.6666666865348816, 0.0, 0.3333333432674408, 0.6666666865348816, 0.0, 0.3333333432674408, 0.6666666865348816};
    public static double[] templatePoints9dARow1 = {0.0, 0.0, 0.0, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.6666666865348816, 0.6666666865348816, 0.6666666865348816};
    public static double[] templatePoints9dARow2 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints9dARow3 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints9dARow4 = {1, 0, 0, 1, 0, 0, 1, 0, 0};
    public static double[] templatePoints9dARow5 = {0, 0, 1, 0, 0, 1, 0, 0, 1};
    public static double[] templatePoints9dARow6 = {1, 1, 1, 0, 0, 0, 0, 0, 0};
    public static double[] templatePoints9dARow7 = {0, 0, 0, 0, 0, 0, 1, 1, 1};
    public static double[] templatePoints9dARow8 = {10, 10, 10, 10, 10, 10, 10, 10, 10};
    public static double[] templatePoints9dARow9 = {5, 5, 5, 5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints9dA = {
        templatePoints9dARow0,
        templatePoints9dARow1,
        templatePoints9dARow2,
        templatePoints9dARow3,
        templatePoints9dARow4,
        templatePoints9dARow5,
        templatePoints9dARow6,
        templatePoints9dARow7,
        templatePoints9dARow8,
        templatePoints9dARow9,
    };

    /**
     * Column 0 has row 2 = 0.6666666865348816 and row 3 = 0.5 at row 0 = row 1 = 0. Columns 1 and
     * 2 take row 1 of 0 and 0.25 at row 0 = 0.6666666865348816. Columns 3 to 8 form two runs of
     * three at row 1 = 0.5 and row 1 = 0.75, each stepping row 0 by thirds with row 3 = 0.25. Only
     * the run at 0.75 sets row 7. The int literal zeros in row 0 widen to 0.0.
     */
    public static double[] templatePoints9dBRow0 = {0.0, 0.6666666865348816, 0.6666666865348816, 0, 0.3333333432674408, 0.6666666865348816, 0, 0.3333333432674408, 0.6666666865348816};
    public static double[] templatePoints9dBRow1 = {0.0, 0.0, 0.25, 0.5, 0.5, 0.5, 0.75, 0.75, 0.75};
    public static double[] templatePoints9dBRow2 = {0.6666666865348816, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints9dBRow3 = {0.5, 0.25, 0.25, 0.25, 0.25, 0.25, 0.25, 0.25, 0.25};
    public static double[] templatePoints9dBRow4 = {1, 0, 0, 1, 0, 0, 1, 0, 0};
    public static double[] templatePoints9dBRow5 = {0, 1, 1, 0, 0, 1, 0, 0, 1};
    public static double[] templatePoints9dBRow6 = {1, 1, 0, 0, 0, 0, 0, 0, 0};
    public static double[] templatePoints9dBRow7 = {0, 0, 0, 0, 0, 0, 1, 1, 1};
    public static double[] templatePoints9dBRow8 = {10, 10, 10, 10, 10, 10, 10, 10, 10};
    public static double[] templatePoints9dBRow9 = {5, 5, 5, 5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints9dB = {
        templatePoints9dBRow0,
        templatePoints9dBRow1,
        templatePoints9dBRow2,
        templatePoints9dBRow3,
        templatePoints9dBRow4,
        templatePoints9dBRow5,
        templatePoints9dBRow6,
        templatePoints9dBRow7,
        templatePoints9dBRow8,
        templatePoints9dBRow9,
    };

    /**
     * Column 2 is the largest, with row 0 = 0.25, row 2 = 0.5 and row 3 = 0.75 at row 1 = 0. Both
     * its sums are 0.75, so it leaves rows 4, 5 and 7 at 0. Columns 0 and 1 at row 0 = 0, and
     * columns 3 and 4 at row 0 = 0.75, split row 1 at 0.375. Columns 5 to 8 step row 0 by 0.25 at
     * row 1 = 0.75.
     */
    public static double[] templatePoints9dCRow0 = {0.0, 0.0, 0.25, 0.75, 0.75, 0.0, 0.25, 0.5, 0.75};
    public static double[] templatePoints9dCRow1 = {0.0, 0.375, 0.0, 0.0, 0.375, 0.75, 0.75, 0.75, 0.75};
    public static double[] templatePoints9dCRow2 = {0.25, 0.25, 0.5, 0.25, 0.25, 0.25, 0.25, 0.25, 0.25};
    public static double[] templatePoints9dCRow3 = {0.375, 0.375, 0.75, 0.375, 0.375, 0.25, 0.25, 0.25, 0.25};
    public static double[] templatePoints9dCRow4 = {1, 1, 0, 0, 0, 1, 0, 0, 0};
    public static double[] templatePoints9dCRow5 = {0, 0, 0, 1, 1, 0, 0, 0, 1};
    public static double[] templatePoints9dCRow6 = {1, 0, 1, 1, 0, 0, 0, 0, 0};
    public static double[] templatePoints9dCRow7 = {0, 0, 0, 0, 0, 1, 1, 1, 1};
    public static double[] templatePoints9dCRow8 = {10, 10, 10, 10, 10, 10, 10, 10, 10};
    public static double[] templatePoints9dCRow9 = {5, 5, 5, 5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints9dC = {
        templatePoints9dCRow0,
        templatePoints9dCRow1,
        templatePoints9dCRow2,
        templatePoints9dCRow3,
        templatePoints9dCRow4,
        templatePoints9dCRow5,
        templatePoints9dCRow6,
        templatePoints9dCRow7,
        templatePoints9dCRow8,
        templatePoints9dCRow9,
    };

    /**
     * Column 3, at row 0 = 0 and row 1 = 0.75, has row 2 = 0.6666666865348816. Its row 0 plus row
     * 2 stays below 1, so row 5 is 0 there, while its 0.75 + 0.25 sets row 7. Columns 0 to 2 and
     * columns 4 to 6 form two runs, at row 0 = 0 and at row 0 = 0.3333333432674408, each stepping
     * row 1 by 0.25. Columns 7 and 8 split row 1 at 0.5.
     */
    public static double[] templatePoints9dDRow0 = {0.0, 0.0, 0.0, 0.0, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.6666666865348816, 0.6666666865348816};
    public static double[] templatePoints9dDRow1 = {0.0, 0.25, 0.5, 0.75, 0.0, 0.25, 0.5, 0.0, 0.5};
    public static double[] templatePoints9dDRow2 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.6666666865348816, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints9dDRow3 = {0.25, 0.25, 0.25, 0.25, 0.25, 0.25, 0.25, 0.5, 0.5};
    public static double[] templatePoints9dDRow4 = {1, 1, 1, 1, 0, 0, 0, 0, 0};
    public static double[] templatePoints9dDRow5 = {0, 0, 0, 0, 0, 0, 0, 1, 1};
    public static double[] templatePoints9dDRow6 = {1, 0, 0, 0, 1, 0, 0, 1, 0};
    public static double[] templatePoints9dDRow7 = {0, 0, 0, 1, 0, 0, 0, 0, 1};
    public static double[] templatePoints9dDRow8 = {10, 10, 10, 10, 10, 10, 10, 10, 10};
    public static double[] templatePoints9dDRow9 = {5, 5, 5, 5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints9dD = {
        templatePoints9dDRow0,
        templatePoints9dDRow1,
        templatePoints9dDRow2,
        templatePoints9dDRow3,
        templatePoints9dDRow4,
        templatePoints9dDRow5,
        templatePoints9dDRow6,
        templatePoints9dDRow7,
        templatePoints9dDRow8,
        templatePoints9dDRow9,
    };

    /**
     * Shares every flag row with templatePoints9dA and keeps its rows 1 and 3. Row 0, however,
     * steps 0, 0.5 and 0.75 with row 2 of 0.5, 0.25 and 0.25. The first column of each run has
     * twice the row 2 of the others, and each run still ends at exactly 1.
     */
    public static double[] templatePoints9dERow0 = {0.0, 0.5, 0.75, 0.0, 0.5, 0.75, 0.0, 0.5, 0.75};
    public static double[] templatePoints9dERow1 = {0.0, 0.0, 0.0, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.6666666865348816, 0.6666666865348816, 0.6666666865348816};
    public static double[] templatePoints9dERow2 = {0.5, 0.25, 0.25, 0.5, 0.25, 0.25, 0.5, 0.25, 0.25};
    public static double[] templatePoints9dERow3 = {0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints9dERow4 = {1, 0, 0, 1, 0, 0, 1, 0, 0};
    public static double[] templatePoints9dERow5 = {0, 0, 1, 0, 0, 1, 0, 0, 1};
    public static double[] templatePoints9dERow6 = {1, 1, 1, 0, 0, 0, 0, 0, 0};
    public static double[] templatePoints9dERow7 = {0, 0, 0, 0, 0, 0, 1, 1, 1};
    public static double[] templatePoints9dERow8 = {10, 10, 10, 10, 10, 10, 10, 10, 10};
    public static double[] templatePoints9dERow9 = {5, 5, 5, 5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints9dE = {
        templatePoints9dERow0,
        templatePoints9dERow1,
        templatePoints9dERow2,
        templatePoints9dERow3,
        templatePoints9dERow4,
        templatePoints9dERow5,
        templatePoints9dERow6,
        templatePoints9dERow7,
        templatePoints9dERow8,
        templatePoints9dERow9,
    };

    /**
     * Column 0 has row 2 = 0.5 and row 3 = 0.6666666865348816. Columns 1 to 4 take row 0 of 0.5 or
     * 0.75 and row 1 of 0 or 0.3333333432674408, each with row 2 = 0.25 and row 3 =
     * 0.3333333432674408. Columns 5 to 8 step row 0 by 0.25 at row 1 = 0.6666666865348816, and all
     * of them set row 7.
     */
    public static double[] templatePoints9dFRow0 = {0.0, 0.5, 0.75, 0.5, 0.75, 0.0, 0.25, 0.5, 0.75};
    public static double[] templatePoints9dFRow1 = {0.0, 0.0, 0.0, 0.3333333432674408, 0.3333333432674408, 0.6666666865348816, 0.6666666865348816, 0.6666666865348816, 0.6666666865348816};
    public static double[] templatePoints9dFRow2 = {0.5, 0.25, 0.25, 0.25, 0.25, 0.25, 0.25, 0.25, 0.25};
    public static double[] templatePoints9dFRow3 = {0.6666666865348816, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408};
    public static double[] templatePoints9dFRow4 = {1, 0, 0, 0, 0, 1, 0, 0, 0};
    public static double[] templatePoints9dFRow5 = {0, 0, 1, 0, 1, 0, 0, 0, 1};
    public static double[] templatePoints9dFRow6 = {1, 1, 1, 0, 0, 0, 0, 0, 0};
    public static double[] templatePoints9dFRow7 = {0, 0, 0, 0, 0, 1, 1, 1, 1};
    public static double[] templatePoints9dFRow8 = {10, 10, 10, 10, 10, 10, 10, 10, 10};
    public static double[] templatePoints9dFRow9 = {5, 5, 5, 5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints9dF = {
        templatePoints9dFRow0,
        templatePoints9dFRow1,
        templatePoints9dFRow2,
        templatePoints9dFRow3,
        templatePoints9dFRow4,
        templatePoints9dFRow5,
        templatePoints9dFRow6,
        templatePoints9dFRow7,
        templatePoints9dFRow8,
        templatePoints9dFRow9,
    };

    /**
     * Column 0 has row 2 = 0.5 and row 3 = 1 at row 0 = row 1 = 0, making it the only column that
     * sets both rows 6 and 7. The other eight columns come in pairs at row 0 = 0.5 and 0.75,
     * stepping row 1 by 0.25, each with 0.25 in rows 2 and 3. So row 5 alternates {0, 1} from
     * column 1 on.
     */
    public static double[] templatePoints9dGRow0 = {0.0, 0.5, 0.75, 0.5, 0.75, 0.5, 0.75, 0.5, 0.75};
    public static double[] templatePoints9dGRow1 = {0.0, 0.0, 0.0, 0.25, 0.25, 0.5, 0.5, 0.75, 0.75};
    public static double[] templatePoints9dGRow2 = {0.5, 0.25, 0.25, 0.25, 0.25, 0.25, 0.25, 0.25, 0.25};
    public static double[] templatePoints9dGRow3 = {1, 0.25, 0.25, 0.25, 0.25, 0.25, 0.25, 0.25, 0.25};
    public static double[] templatePoints9dGRow4 = {1, 0, 0, 0, 0, 0, 0, 0, 0};
    public static double[] templatePoints9dGRow5 = {0, 0, 1, 0, 1, 0, 1, 0, 1};
    public static double[] templatePoints9dGRow6 = {1, 1, 1, 0, 0, 0, 0, 0, 0};
    public static double[] templatePoints9dGRow7 = {1, 0, 0, 0, 0, 0, 0, 1, 1};
    public static double[] templatePoints9dGRow8 = {10, 10, 10, 10, 10, 10, 10, 10, 10};
    public static double[] templatePoints9dGRow9 = {5, 5, 5, 5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints9dG = {
        templatePoints9dGRow0,
        templatePoints9dGRow1,
        templatePoints9dGRow2,
        templatePoints9dGRow3,
        templatePoints9dGRow4,
        templatePoints9dGRow5,
        templatePoints9dGRow6,
        templatePoints9dGRow7,
        templatePoints9dGRow8,
        templatePoints9dGRow9,
    };

    /**
     * Shares row 0, row 2 and every flag row with templatePoints9dE, but moves the middle run. Row
     * 1 is 0, 0.25 and 0.75 for the three runs, with row 3 of 0.25, 0.5 and 0.25. The middle run's
     * sum is 0.75, so only the last run sets row 7.
     */
    public static double[] templatePoints9dHRow0 = {0.0, 0.5, 0.75, 0.0, 0.5, 0.75, 0.0, 0.5, 0.75};
    public static double[] templatePoints9dHRow1 = {0.0, 0.0, 0.0, 0.25, 0.25, 0.25, 0.75, 0.75, 0.75};
    public static double[] templatePoints9dHRow2 = {0.5, 0.25, 0.25, 0.5, 0.25, 0.25, 0.5, 0.25, 0.25};
    public static double[] templatePoints9dHRow3 = {0.25, 0.25, 0.25, 0.5, 0.5, 0.5, 0.25, 0.25, 0.25};
    public static double[] templatePoints9dHRow4 = {1, 0, 0, 1, 0, 0, 1, 0, 0};
    public static double[] templatePoints9dHRow5 = {0, 0, 1, 0, 0, 1, 0, 0, 1};
    public static double[] templatePoints9dHRow6 = {1, 1, 1, 0, 0, 0, 0, 0, 0};
    public static double[] templatePoints9dHRow7 = {0, 0, 0, 0, 0, 0, 1, 1, 1};
    public static double[] templatePoints9dHRow8 = {10, 10, 10, 10, 10, 10, 10, 10, 10};
    public static double[] templatePoints9dHRow9 = {5, 5, 5, 5, 5, 5, 5, 5, 5};
    public static double[][] templatePoints9dH = {
        templatePoints9dHRow0,
        templatePoints9dHRow1,
        templatePoints9dHRow2,
        templatePoints9dHRow3,
        templatePoints9dHRow4,
        templatePoints9dHRow5,
        templatePoints9dHRow6,
        templatePoints9dHRow7,
        templatePoints9dHRow8,
        templatePoints9dHRow9,
    };

    /**
     * Differs from templatePoints9dH only in rows 1 and 3. The runs sit at row 1 = 0, 0.5 and
     * 0.75, with row 3 of 0.5, 0.25 and 0.25. The first run now has the largest row 3, and the
     * flag rows stay the same.
     */
    public static double[] templatePoints9dIRow0 = {0.0, 0.5, 0.75, 0.0, 0.5, 0.75, 0.0, 0.5, 0.75};
    public static double[] templatePoints9dIRow1 = {0.0, 0.0, 0.0, 0.5, 0.5, 0.5, 0.75, 0.75, 0.75};
    public static double[] templatePoints9dIRow2 = {0.5, 0.25, 0.25, 0.5, 0.25, 0.25, 0.5, 0.25, 0.25};
    public static double[] templatePoints9dIRow3 = {0.5, 0.5, 0.5, 0.25, 0.25, 0.25, 0.25, 0.25, 0.25};
    public static double[] templatePoints9dIRow4 = {1, 0, 0, 1, 0, 0, 1, 0, 0};
    public static double[] templatePoints9dIRow5 = {0, 0, 1, 0, 0, 1, 0, 0, 1};
    public static double[] templatePoints9dIRow6 = {1, 1, 1, 0, 0, 0, 0, 0, 0};
    public static double[] templatePoints9dIRow7 = {0, 0, 0, 0, 0, 0, 1, 1, 1};
    public static double[] templatePoints9dIRow8 = {10, 10, 10, 10, 10, 10, 10, 10, 10};
    public static double[] templatePoints9dIRow9 = {5, 5, 5, 5, 5, 5, 5, 5, 5};
    /**
     * Last of the nine-column tables, at templateSetsGroupH position 10, paired with
     * ic_template_n_72 and kind 0.
     */
    public static double[][] templatePoints9dI = {
        templatePoints9dIRow0,
        templatePoints9dIRow1,
        templatePoints9dIRow2,
        templatePoints9dIRow3,
        templatePoints9dIRow4,
        templatePoints9dIRow5,
        templatePoints9dIRow6,
        templatePoints9dIRow7,
        templatePoints9dIRow8,
        templatePoints9dIRow9,
    };

    /**
     * Android drawable resource IDs with one entry per slot of templateSetsGroupA, so the same
     * index addresses both arrays. The numbering runs through the later arrays from
     * ic_template_n_0 to ic_template_n_72, with no gaps or repeats.
     */
    public static int[] drawableIdsNormal0 = {
        R.drawable.ic_template_n_0,
        R.drawable.ic_template_n_1,
        R.drawable.ic_template_n_2,
        R.drawable.ic_template_n_3,
        R.drawable.ic_template_n_4,
        R.drawable.ic_template_n_5,
    };
    /**
     * Holds the ic_template_y_ counterparts of drawableIdsNormal0, with the same number at each
     * index. Both arrays must keep the same length and order for a shared index to stay valid.
     */
    public static int[] drawableIdsSelected0 = {
        R.drawable.ic_template_y_0,
        R.drawable.ic_template_y_1,
        R.drawable.ic_template_y_2,
        R.drawable.ic_template_y_3,
        R.drawable.ic_template_y_4,
        R.drawable.ic_template_y_5,
    };
    /**
     * Takes only the values 0, 1 and 2, two of each here, one per slot of templateSetsGroupA. This
     * class attaches no meaning to them.
     */
    public static int[] templateKinds0 = {
            1,
            1,
            0,
            0,
            2,
            2,
    };
    /**
     * Java evaluates these names when the class initializes, so the array captures whatever
     * templatePoints2dA and templatePoints2dB refer to at that moment. Later reassigning either
     * field leaves this array unchanged. Its length of six matches drawableIdsNormal0,
     * drawableIdsSelected0 and templateKinds0.
     */
    public static double[][][] templateSetsGroupA = {
            templatePoints2dB,
            templatePoints2dA,
            templatePoints2dA,
            templatePoints2dB,
            templatePoints2dB,
            templatePoints2dA,
    };

    /**
     * Seven IDs, ic_template_n_6 to ic_template_n_12, one per slot of templateSetsGroupB. An index
     * of 7 or more throws ArrayIndexOutOfBoundsException here.
     */
    public static int[] drawableIdsNormal1 = {
            R.drawable.ic_template_n_6,
            R.drawable.ic_template_n_7,
            R.drawable.ic_template_n_8,
            R.drawable.ic_template_n_9,
            R.drawable.ic_template_n_10,
            R.drawable.ic_template_n_11,
            R.drawable.ic_template_n_12,
    };
    /**
     * Matches drawableIdsNormal1 number for number, from ic_template_y_6 to ic_template_y_12.
     */
    public static int[] drawableIdsSelected1 = {
            R.drawable.ic_template_y_6,
            R.drawable.ic_template_y_7,
            R.drawable.ic_template_y_8,
            R.drawable.ic_template_y_9,
            R.drawable.ic_template_y_10,
            R.drawable.ic_template_y_11,
            R.drawable.ic_template_y_12,
    };
    /**
     * Has seven values for the seven slots of templateSetsGroupB: two 1s, two 0s, then three 2s.
     */
    public static int[] templateKinds1 = {
        1,
        1,
        0,
        0,
        2,
        2,
        2,
    };
    /**
     * Uses all six three-column tables, with templatePoints3dB at both positions 1 and 2. As
     * allTemplateSets position 1, this is the group reached for three entries.
     */
    public static double[][][] templateSetsGroupB = {
            templatePoints3dA,
            templatePoints3dB,
            templatePoints3dB,
            templatePoints3dC,
            templatePoints3dD,
            templatePoints3dE,
            templatePoints3dF,
    };

    /**
     * IDs ic_template_n_13 to ic_template_n_18, index-aligned with templateSetsGroupC.
     */
    public static int[] drawableIdsNormal2 = {
            R.drawable.ic_template_n_13,
            R.drawable.ic_template_n_14,
            R.drawable.ic_template_n_15,
            R.drawable.ic_template_n_16,
            R.drawable.ic_template_n_17,
            R.drawable.ic_template_n_18,
    };
    public static int[] drawableIdsSelected2 = {
            R.drawable.ic_template_y_13,
            R.drawable.ic_template_y_14,
            R.drawable.ic_template_y_15,
            R.drawable.ic_template_y_16,
            R.drawable.ic_template_y_17,
            R.drawable.ic_template_y_18,
    };
    /**
     * Holds the same values in the same order as templateKinds0 (1, 1, 0, 0, 2, 2), one per
     * four-column slot.
     */
    public static int[] templateKinds2 = {
            1,
            1,
            0,
            0,
            2,
            2,
    };
    /**
     * Lists each of the six four-column tables once, in declaration order A to F. Unlike the two-
     * and three-column groups, no slot here shares a table with another.
     */
    public static double[][][] templateSetsGroupC = {
            templatePoints4dA,
            templatePoints4dB,
            templatePoints4dC,
            templatePoints4dD,
            templatePoints4dE,
            templatePoints4dF,
    };

    /**
     * Ten IDs, ic_template_n_19 to ic_template_n_28, one for each of the ten five-column slots.
     */
    public static int[] drawableIdsNormal3 = {
            R.drawable.ic_template_n_19,
            R.drawable.ic_template_n_20,
            R.drawable.ic_template_n_21,
            R.drawable.ic_template_n_22,
            R.drawable.ic_template_n_23,
            R.drawable.ic_template_n_24,
            R.drawable.ic_template_n_25,
            R.drawable.ic_template_n_26,
            R.drawable.ic_template_n_27,
            R.drawable.ic_template_n_28,
    };
    public static int[] drawableIdsSelected3 = {
            R.drawable.ic_template_y_19,
            R.drawable.ic_template_y_20,
            R.drawable.ic_template_y_21,
            R.drawable.ic_template_y_22,
            R.drawable.ic_template_y_23,
            R.drawable.ic_template_y_24,
            R.drawable.ic_template_y_25,
            R.drawable.ic_template_y_26,
            R.drawable.ic_template_y_27,
            R.drawable.ic_template_y_28,
    };
    /**
     * Three 1s, two 0s, two 2s, then three 0s; position 3, the slot of templatePoints5dI, holds 0.
     */
    public static int[] templateKinds3 = {
            1,
            1,
            1,
            0,
            0,
            2,
            2,
            0,
            0,
            0,
    };
    /**
     * Ten slots built from nine distinct tables. Every five-column table is used, and only
     * templatePoints5dD appears twice.
     */
    public static double[][][] templateSetsGroupD = {
            templatePoints5dA,
            templatePoints5dB,
            templatePoints5dC,
            templatePoints5dI,
            templatePoints5dD,
            templatePoints5dD,
            templatePoints5dE,
            templatePoints5dF,
            templatePoints5dG,
            templatePoints5dH,
    };

    /**
     * IDs ic_template_n_29 to ic_template_n_38, one per six-column slot.
     */
    public static int[] drawableIdsNormal4 = {
            R.drawable.ic_template_n_29,
            R.drawable.ic_template_n_30,
            R.drawable.ic_template_n_31,
            R.drawable.ic_template_n_32,
            R.drawable.ic_template_n_33,
            R.drawable.ic_template_n_34,
            R.drawable.ic_template_n_35,
            R.drawable.ic_template_n_36,
            R.drawable.ic_template_n_37,
            R.drawable.ic_template_n_38,
    };
    public static int[] drawableIdsSelected4 = {
            R.drawable.ic_template_y_29,
            R.drawable.ic_template_y_30,
            R.drawable.ic_template_y_31,
            R.drawable.ic_template_y_32,
            R.drawable.ic_template_y_33,
            R.drawable.ic_template_y_34,
            R.drawable.ic_template_y_35,
            R.drawable.ic_template_y_36,
            R.drawable.ic_template_y_37,
            R.drawable.ic_template_y_38,
    };
    /**
     * Four 1s, then a 0, two 2s and three 0s, one per slot of templateSetsGroupE.
     */
    public static int[] templateKinds4 = {
            1,
            1,
            1,
            1,
            0,
            2,
            2,
            0,
            0,
            0,
    };
    /**
     * Ten slots from the nine six-column tables, with templatePoints6dA used twice. Reached as
     * allTemplateSets[4], so a six-entry lookup indexes 6 minus 2.
     */
    public static double[][][] templateSetsGroupE = {
            templatePoints6dA,
            templatePoints6dB,
            templatePoints6dC,
            templatePoints6dD,
            templatePoints6dE,
            templatePoints6dF,
            templatePoints6dA,
            templatePoints6dG,
            templatePoints6dH,
            templatePoints6dI,
    };

    /**
     * IDs ic_template_n_39 to ic_template_n_49, eleven entries, one per seven-column slot.
     */
    public static int[] drawableIdsNormal5 = {
            R.drawable.ic_template_n_39,
            R.drawable.ic_template_n_40,
            R.drawable.ic_template_n_41,
            R.drawable.ic_template_n_42,
            R.drawable.ic_template_n_43,
            R.drawable.ic_template_n_44,
            R.drawable.ic_template_n_45,
            R.drawable.ic_template_n_46,
            R.drawable.ic_template_n_47,
            R.drawable.ic_template_n_48,
            R.drawable.ic_template_n_49,
    };
    public static int[] drawableIdsSelected5 = {
            R.drawable.ic_template_y_39,
            R.drawable.ic_template_y_40,
            R.drawable.ic_template_y_41,
            R.drawable.ic_template_y_42,
            R.drawable.ic_template_y_43,
            R.drawable.ic_template_y_44,
            R.drawable.ic_template_y_45,
            R.drawable.ic_template_y_46,
            R.drawable.ic_template_y_47,
            R.drawable.ic_template_y_48,
            R.drawable.ic_template_y_49,
    };
    /**
     * Five 1s, three 2s and three 0s, in that order.
     */
    public static int[] templateKinds5 = {
            1,
            1,
            1,
            1,
            1,
            2,
            2,
            2,
            0,
            0,
            0,
    };
    /**
     * Like templateSetsGroupC, uses each table once: here the eleven seven-column tables A to K,
     * in declaration order.
     */
    public static double[][][] templateSetsGroupF = {
            templatePoints7dA,
            templatePoints7dB,
            templatePoints7dC,
            templatePoints7dD,
            templatePoints7dE,
            templatePoints7dF,
            templatePoints7dG,
            templatePoints7dH,
            templatePoints7dI,
            templatePoints7dJ,
            templatePoints7dK,
    };

    /**
     * Twelve IDs, ic_template_n_50 to ic_template_n_61, the longest drawable list, matching the
     * twelve slots of templateSetsGroupG.
     */
    public static int[] drawableIdsNormal6 = {
            R.drawable.ic_template_n_50,
            R.drawable.ic_template_n_51,
            R.drawable.ic_template_n_52,
            R.drawable.ic_template_n_53,
            R.drawable.ic_template_n_54,
            R.drawable.ic_template_n_55,
            R.drawable.ic_template_n_56,
            R.drawable.ic_template_n_57,
            R.drawable.ic_template_n_58,
            R.drawable.ic_template_n_59,
            R.drawable.ic_template_n_60,
            R.drawable.ic_template_n_61,
    };
    public static int[] drawableIdsSelected6 = {
            R.drawable.ic_template_y_50,
            R.drawable.ic_template_y_51,
            R.drawable.ic_template_y_52,
            R.drawable.ic_template_y_53,
            R.drawable.ic_template_y_54,
            R.drawable.ic_template_y_55,
            R.drawable.ic_template_y_56,
            R.drawable.ic_template_y_57,
            R.drawable.ic_template_y_58,
            R.drawable.ic_template_y_59,
            R.drawable.ic_template_y_60,
            R.drawable.ic_template_y_61,
    };
    /**
     * Holds the same first eleven values as templateKinds5, plus one more 0 for the twelfth slot.
     */
    public static int[] templateKinds6 = {
            1,
            1,
            1,
            1,
            1,
            2,
            2,
            2,
            0,
            0,
            0,
            0,
    };
    /**
     * Twelve slots from eleven eight-column tables. templatePoints8dE fills positions 4 and 10,
     * and templatePoints8dK is last, at position 11.
     */
    public static double[][][] templateSetsGroupG = {
            templatePoints8dA,
            templatePoints8dB,
            templatePoints8dC,
            templatePoints8dD,
            templatePoints8dE,
            templatePoints8dF,
            templatePoints8dG,
            templatePoints8dH,
            templatePoints8dI,
            templatePoints8dJ,
            templatePoints8dE,
            templatePoints8dK,
    };

    /**
     * IDs ic_template_n_62 to ic_template_n_72, the end of the numbered series.
     */
    public static int[] drawableIdsNormal7 = {
            R.drawable.ic_template_n_62,
            R.drawable.ic_template_n_63,
            R.drawable.ic_template_n_64,
            R.drawable.ic_template_n_65,
            R.drawable.ic_template_n_66,
            R.drawable.ic_template_n_67,
            R.drawable.ic_template_n_68,
            R.drawable.ic_template_n_69,
            R.drawable.ic_template_n_70,
            R.drawable.ic_template_n_71,
            R.drawable.ic_template_n_72,
    };
    public static int[] drawableIdsSelected7 = {
            R.drawable.ic_template_y_62,
            R.drawable.ic_template_y_63,
            R.drawable.ic_template_y_64,
            R.drawable.ic_template_y_65,
            R.drawable.ic_template_y_66,
            R.drawable.ic_template_y_67,
            R.drawable.ic_template_y_68,
            R.drawable.ic_template_y_69,
            R.drawable.ic_template_y_70,
            R.drawable.ic_template_y_71,
            R.drawable.ic_template_y_72,
    };
    /**
     * Four 1s, three 2s and four 0s for the eleven nine-column slots.
     */
    public static int[] templateKinds7 = {
            1,
            1,
            1,
            1,
            2,
            2,
            2,
            0,
            0,
            0,
            0,
    };
    /**
     * Eleven slots from nine nine-column tables. templatePoints9dA fills positions 0, 6 and 8, as
     * often as each two-column table appears in templateSetsGroupA, while every other nine-column
     * table appears once.
     */
    public static double[][][] templateSetsGroupH = {
            templatePoints9dA,
            templatePoints9dB,
            templatePoints9dC,
            templatePoints9dD,
            templatePoints9dE,
            templatePoints9dF,
            templatePoints9dA,
            templatePoints9dG,
            templatePoints9dA,
            templatePoints9dH,
            templatePoints9dI,
    };

    /**
     * Indexed by column count minus 2: allTemplateSets[n - 2] holds the n-column group, so valid n
     * runs from 2 to 9 and anything else throws ArrayIndexOutOfBoundsException. A full lookup goes
     * group, slot, row, column. For example, allTemplateSets[3][8][1][2] picks templateSetsGroupD
     * slot 8 (templatePoints5dG), row 1, column 2, which is the widened 0.3f value
     * 0.30000001192092896. The drawable and kind arrays are not included here, so callers pair
     * them using the same group and slot indices.
     */
    public static double[][][][] allTemplateSets =
        {
            templateSetsGroupA,
            templateSetsGroupB,
            templateSetsGroupC,
            templateSetsGroupD,
            templateSetsGroupE,
            templateSetsGroupF,
            templateSetsGroupG,
            templateSetsGroupH,
        }
        ;
    
}
