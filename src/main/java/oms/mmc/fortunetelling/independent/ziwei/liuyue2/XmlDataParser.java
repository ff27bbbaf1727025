/*
 * Reads an XML table from DataStreamLoader into a list of beans, using SAX and reflection.
 * parseList builds a handler bound to a bean class and runs the parse, and startDocument collects
 * the class's declared field names. Each "data" element starts a new bean and sets its id. A child
 * element named after a field sets that field from its "value" attribute, and the closing "data"
 * tag appends the bean to results. The handler holds per-parse state, and parseList creates a
 * fresh one for each call.
 */
package oms.mmc.fortunetelling.independent.ziwei.liuyue2;

import android.content.Context;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public final class XmlDataParser extends DefaultHandler {
    private Class<?> beanClass;
    private Object currentBean;
    /**
     * Declared field names of beanClass, used to decide which element names are copied into the
     * current bean.
     */
    private List<String> fieldNames;
    /**
     * Created anew in startDocument and filled during the parse; null before any parse runs.
     */
    private ArrayList<Object> results;

    private XmlDataParser(Class<?> cls) {
        this.results = null;
        this.beanClass = null;
        this.beanClass = cls;
    }

    public XmlDataParser() {
      results = null;
      beanClass = null;
    }

    private void setField(String str, Object obj, Class<?> cls) {
        // The setter name upper-cases the first letter, e.g. "url" becomes "setUrl"; the setter
        // must be public and take exactly cls, and reflection failures are printed while the value
        // is dropped.
        String str2 = "set" + Character.toUpperCase(str.charAt(0)) + str.substring(1);
        try {
            this.beanClass.getMethod(str2, cls).invoke(this.currentBean, new Object[]{obj});
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e2) {
            e2.printStackTrace();
        } catch (IllegalArgumentException e3) {
            e3.printStackTrace();
        } catch (InvocationTargetException e4) {
            e4.printStackTrace();
        }
    }

    private static List<String> getFieldNames(Class<?> cls) {
        // Only fields declared on the class itself are listed, not inherited ones.
        Field[] declaredFields = cls.getDeclaredFields();
        List<String> arrayList = new ArrayList<>(declaredFields.length);
        for (Field name : declaredFields) {
            arrayList.add(name.getName());
        }
        return arrayList;
    }

    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> parseList(Context context, String str, Class<T> cls) throws IOException, ParserConfigurationException, SAXException {
        XMLReader xMLReader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
        // The stream is the entry named str inside the locale-selected encrypted archive.
        InputSource inputSource = new InputSource(DataStreamLoader.openDataStream(context, str));
        XmlDataParser xmlDataParser = new XmlDataParser(cls);
        xMLReader.setContentHandler(xmlDataParser);
        xMLReader.parse(inputSource);
        // The unchecked cast holds because every element added is an instance created from cls.
        return (ArrayList<T>) xmlDataParser.results;
    }

    @Override
    public final void characters(char[] cArr, int i, int i2) throws SAXException {
        super.characters(cArr, i, i2);
    }

    @Override
    public final void endDocument() throws SAXException {
        super.endDocument();
    }

    @Override
    public final void endElement(String str, String str2, String str3) throws SAXException {
        super.endElement(str, str2, str3);
        // Element names are compared by the qualified name argument, here and in startElement.
        if (str3.equals("data")) {
            this.results.add(this.currentBean);
            this.currentBean = null;
        }
    }

    @Override
    public final void startDocument() throws SAXException {
        super.startDocument();
        this.results = new ArrayList<>();
        this.fieldNames = getFieldNames(this.beanClass);
    }

    @Override
    public final void startElement(String str, String str2, String str3, Attributes attributes) throws SAXException {
        super.startElement(str, str2, str3, attributes);
        if (str3.equals("data")) {
            try {
                // Needs an accessible no-argument constructor; the id attribute must be a decimal
                // integer and goes to a setter taking int.
                this.currentBean = this.beanClass.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e2) {
                e2.printStackTrace();
            }
            setField("id", Integer.valueOf(attributes.getValue("id")), Integer.TYPE);
        } else if (this.fieldNames.contains(str3)) {
            setField(str3, attributes.getValue("value"), String.class);
        }
    }

}
