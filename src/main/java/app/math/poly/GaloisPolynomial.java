package app.math.poly;

import app.math.galois.GaloisField;

/**
 * A polynomial over a {@link GaloisField}; coefficients[0] is the highest-degree term,
 * as GaloisField.buildMonomial lays them out.
 */
public final class GaloisPolynomial {

    public final GaloisField field;
    public final int[] coefficients;

    public GaloisPolynomial(GaloisField field, int[] coefficients) {
        this.field = field;
        this.coefficients = coefficients;
    }
}
