/*
 * Reads CSV records from an encrypted asset, decodes the text as GBK and returns column values
 * from the current record. Callers move forward with readNext or advance, read columns with
 * getLineAt, and finish with close, which releases the reader and the stream.
 */
package oms.mmc.lingqian.stick;

import android.content.Context;

import com.csvreader.CsvReader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import oms.mmc.security.EncryptedAssetLoader;

public final class QianStickReader {
   private CsvReader reader;
   private InputStream stream;

   public QianStickReader(Context context, String fileName) {
      this(EncryptedAssetLoader.openEncryptedAsset(context, fileName));
   }

   private QianStickReader(InputStream stream) {
      this.stream = stream;
      this.reader = new CsvReader(stream, Charset.forName("GBK"));
   }

   /**
    * Returns false both at the end of the data and when a read throws.
    */
   public final boolean readNext() {
      boolean result = false;

      try {
         result = this.reader.readRecord();
      } catch (IOException e) {
         e.printStackTrace();
      }

      return result;
   }

   /**
    * Reads count records and reports whether the last one existed. A count of 0 or less returns
    * false without reading, and any exception returns false at once. For example, advance(3) with
    * two records left returns false and leaves the reader past the end.
    */
   public final boolean advance(int count) {
      boolean hasNext = false;
      int index = 0;

      while(index < count) {
         try {
            hasNext = this.reader.readRecord();
            ++index;
         } catch (Exception e) {
            e.printStackTrace();
            return false;
         }
      }

      return hasNext;
   }

   // Indexes outside the current record give an empty string
   public final String getLineAt(int line) {
      // Despite the name, line selects a column of the current record.
      String value = "";

      try {
         String[] values = this.reader.getValues();
         value = line >= 0 && line < this.reader.getColumnCount() ? values[line] : "";
      } catch (IOException e) {
         e.printStackTrace();
      }

      return value;
   }

   public final void close() {
      try {
         this.reader.close();
         this.stream.close();
      } catch (IOException e) {
         e.printStackTrace();
      }

   }
}
