/*
 * Runs the JalroRa entry point on a stub database while capturing standard output, then checks the
 * printed text for an expected result line or its absence.
 */
package jalrora;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class JalroRaTest {

    /**
     * Restores the saved System.out in finally, so an exception from main cannot leave later tests
     * writing into this buffer.
     */
    private static String run(String... args) {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        try {
            JalroRa.main(args);
        } finally {
            System.setOut(out);
        }
        return captured.toString();
    }

    @Test
    public void runsEachQueryAndPrintsOneResultOverAllRows() {
        String output = run("stubs/DCTFMensal35.mdb", "SELECT * FROM DECLARACAO",
                "SELECT CNPJ FROM DECLARACAO WHERE ID = 2");
        // Each row starts with its index within its own query, so the second query's single row
        // restarts at 0.
        assertTrue(output, output.contains("\nResult 0:1:11222333000181:01/2026;"
                + "1:2:44555666000172:02/2026;0:44555666000172;\n"));
    }

    @Test
    public void fileAloneListsDeclaracao() {
        String output = run("stubs/DCTFMensal35.mdb");
        // Giving only the file prints the same DECLARACAO rows as selecting all of them.
        assertTrue(output, output.contains("\nResult 0:1:11222333000181:01/2026;1:2:44555666000172:02/2026;\n"));
    }

    @Test
    public void failedQueryPrintsNoResultLine() {
        String output = run("stubs/DCTFMensal35.mdb", "SELECT * FROM NO_SUCH_TABLE");
        // Checks only that "Result" is absent; anything else printed is ignored.
        assertFalse(output, output.contains("Result"));
    }
}
