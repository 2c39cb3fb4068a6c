package app.math.galois;

import app.math.poly.GaloisPolynomial;

/**
 * <p>Arithmetic over the prime field GF(p), using exponent and logarithm tables
 * built from a generator of the field.</p>
 *
 * 伽罗瓦域，用于定义模 n 的运算
 */
public final class GaloisField {

    // Primitive element,用于生成指数表，指数表用于加速 x * y mod n 的运算
    private final static int GENERATOR = 3;
    private final static int P = 929;

    public final static GaloisField defaultField = new GaloisField(P, GENERATOR);

    public final int[] expTable;
    public final int[] logTable;
    // zero
    public final GaloisPolynomial zeroPoly;
    // identity
    public final GaloisPolynomial onePoly;

    /**
     * Create a representation of GF(n) using the given generator.
     *
     * @param n        the size of the field
     * @param generator a primitive element of the field
     */
    public GaloisField(int n, int generator) {
        expTable = new int[n];
        logTable = new int[n];
        // x stays below n, so x * generator cannot overflow an int for n = 929.
        int x = 1;
        for (int i = 0; i < n; i++) {
            // Entry n - 1 wraps back to 1, since a primitive root raised to n - 1 gives 1.
            expTable[i] = x;
            // 通过 x' = x*g 生成指数，g 为 N 的素根
            x = (x * generator) % n;
        }
        // Stops at n - 2 so the wrapped entry cannot overwrite logTable[1] = 0. logTable[0] is
        // never set from a power and stays 0, so callers must guard zero.
        for (int i = 0; i < n - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zeroPoly = new GaloisPolynomial(this, new int[]{0});
        onePoly = new GaloisPolynomial(this,  new int[]{1});
    }

    /**
     *  Builds a monomial representing {@code coefficient * x^degree}
     *
     * @param degree    degree of the monomial
     * @param coefficient coefficient of the monomial
     * @return a {@link GaloisPolynomial} representing {@code coefficient * x^degree}
     */
    public GaloisPolynomial buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        // A zero coefficient gives the shared zero polynomial whatever the degree.
        if (coefficient == 0) {
            return zeroPoly;
        }
        // Index 0 holds the x^degree term; every lower term is zero.
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new GaloisPolynomial(this, coefficients);
    }

    public int add(int a, int b) {
        return (a + b) % P;
    }

    public int subtract(int a, int b) {
        // Adding P keeps the result non-negative for a and b in [0, P).
        return (a + P - b) % P;
    }

    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // a^-1 = g^(P - 1 - log a). Example: inverse(3) has log 1, giving expTable[927] = 310, and
        // 3 * 310 = 930 = 1 mod 929.
        return expTable[P - logTable[a] - 1];
    }


    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Exponents add modulo the group order P - 1 = 928; zero has no logarithm, hence the guard
        // above.
        return expTable[(logTable[a] + logTable[b]) % (P - 1)];
    }

}
