/*
 * Opens an Access database through the UCanAccess JDBC driver, runs SQL queries taken from the
 * command line and prints each result as a tab-separated table with a zero-based row index. The
 * first argument is the database path and each later argument is a query; with fewer than two
 * arguments one fixed query runs, against a default path when no argument is given. All rows of
 * all queries are also joined into one string printed at the end.
 */
package jalrora;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class JalroRa {

    public static void main(String args[]) {
        Connection dbConnection = null;
        Statement statement = null;
        ResultSet rs = null;
        
        int countArgs = args.length;
        // Padding to 2 lets the query loop below run exactly once for zero or one argument; with 3
        // arguments countArgs stays 3 and queries fill slots 0 and 1.
        countArgs = countArgs <=1 ? 2 : countArgs; 
        String listCommands[] = new String[countArgs];
        String msAccDB = "";
        String result = "";
        
        if (args.length <= 0){
            msAccDB = "C:/Arquivos de Programas RFB/DCTF Mensal 3.5/DCTFMensal35.mdb";
            listCommands[0] = "SELECT * FROM DECLARACAO";
        }else if (args.length == 1){
            msAccDB = args[0].trim();
            listCommands[0] = "SELECT * FROM DECLARACAO";    
        }else {
            
            for (int i =0; i< countArgs; i++){
                if (i == 0){
                   msAccDB = args[i].trim(); 
                }else {
                    // Argument i goes to slot i-1, so the last slot of the array is never filled.
                    listCommands[i-1] = args[i];
                }
            }
        }
        
        System.out.println("Caminho: "+ msAccDB);
        
        try {
            Class.forName("net.ucanaccess.jdbc.UcanaccessDriver");
        } catch (ClassNotFoundException cnfex) {
            System.out.println("Problem in loading or "
                + "registering MS Access JDBC driver");
            cnfex.printStackTrace();
        }
        
        try {

            String dbURL = "jdbc:ucanaccess://"+msAccDB+";showSchema=true";
            dbConnection = DriverManager.getConnection(dbURL);
            statement = dbConnection.createStatement();

            // Runs countArgs-1 queries, matching the filled slots in every branch above.
            for (int i = 0; i < countArgs-1; i++) {
                    
                 // Executing on the same Statement closes the previous ResultSet, so only the last
                 // one is left for the finally block to close.
                 rs = statement.executeQuery(listCommands[i]);
                 
                 int columnCount = rs.getMetaData().getColumnCount();
    
                 System.out.print("INDEX" + "\t\t");
                 
                 for (int column= 1; column <=  columnCount; column++)
                    System.out.print(rs.getMetaData().getColumnName(column) + "\t\t"); //get attribute names
                 System.out.println("");
                 // The index restarts at 0 for each query while result keeps growing across
                 // queries.
                 int index =0;
                 while(rs.next()){
                     System.out.print(index + "\t\t");
                     result += Integer.toString(index)+":";
                      for (int column= 1; column <=  columnCount; column++){
                        System.out.print(rs.getString(column) + "\t\t");
                        result +=  rs.getString(column) +":";
                      }
                     // remove the last separator :
                     result = result.substring(0, result.length() - 1) +";";
                    
                     ++index;
                     System.out.println("");
                 }
                 
            } 
           System.out.println("\nResult "+ result);

        } catch (SQLException sqlex) {
             sqlex.printStackTrace();
        }
        finally{ 
                        
            try {
                // The result set and statement are closed before their connection, and only when a
                // connection was opened.
                if(null!= dbConnection){
                    if (rs != null)
                        rs.close();
                    if (statement != null)
                        statement.close();
                    dbConnection.close();
                }
            } catch (SQLException sqlex) {
                 sqlex.printStackTrace();
            }
        }
    
    }
    
}
