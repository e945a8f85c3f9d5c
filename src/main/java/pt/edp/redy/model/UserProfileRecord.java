/*
 * Defines a Realm-persisted record with three nullable Integer slots and twenty-two String slots,
 * read as month, day and hour plus consumed, produced and self-consumption figures in kWh and
 * euro, and power values. Numbered getters and setters call short-named interface methods instead
 * of touching fields, so a subclass that overrides those methods, such as a Realm managed proxy,
 * controls every read and write. The short-named methods are overloaded by type, so one letter can
 * read one slot and write another. The named getters at the end map onto the first thirteen string
 * slots only.
 */
package pt.edp.redy.model;

import io.realm.RealmObject;
import io.realm.pt_edp_redy_model_UserProfileRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Implements the proxy interface through the letter-named accessors below; the numbered accessors
 * above wrap them.
 */
public class UserProfileRecord extends RealmObject implements pt_edp_redy_model_UserProfileRecordRealmProxyInterface {

    /**
     * Reads integerValue1 through the no-argument a(); a(String) is a different method that writes
     * stringValue1.
     */
    public Integer getIntegerValue1() {
        return a();
    }

    public void setIntegerValue1(Integer value) {
        // value is an Integer, so this binds to a(Integer); a bare null literal would be ambiguous
        // between a(Integer) and a(String).
        a(value);
    }

    public Integer getIntegerValue2() {
        return b();
    }

    public void setIntegerValue2(Integer value) {
        b(value);
    }

    public String getStringValue1() {
        // String getters run from o() for slot 1 through J() for slot 22, while string setters run
        // from a(String) through v(String).
        return o();
    }

    public void setStringValue1(String str) {
        // a(String) writes stringValue1; the Integer overload a(Integer) writes integerValue1
        // instead.
        a(str);
    }

    public String getStringValue2() {
        return p();
    }

    public void setStringValue2(String str) {
        b(str);
    }

    public String getStringValue3() {
        return q();
    }

    public void setStringValue3(String str) {
        c(str);
    }

    public String getStringValue4() {
        // Slot 4 reads through r() and writes through d(String); every string slot keeps this
        // fourteen-letter gap between setter and getter letters.
        return r();
    }

    public void setStringValue4(String str) {
        d(str);
    }

    public String getStringValue5() {
        return s();
    }

    public void setStringValue5(String str) {
        e(str);
    }

    public String getStringValue6() {
        return t();
    }

    public void setStringValue6(String str) {
        f(str);
    }

    public String getStringValue7() {
        return u();
    }

    public void setStringValue7(String str) {
        g(str);
    }

    public String getStringValue8() {
        return v();
    }

    public void setStringValue8(String str) {
        h(str);
    }

    public String getStringValue9() {
        return w();
    }

    public void setStringValue9(String str) {
        i(str);
    }

    public String getStringValue10() {
        return x();
    }

    public void setStringValue10(String str) {
        j(str);
    }

    public String getStringValue11() {
        return y();
    }

    public void setStringValue11(String str) {
        k(str);
    }

    public String getStringValue12() {
        // z() covers slot 12; from slot 13 on, getters switch to uppercase A() through J().
        return z();
    }

    public void setStringValue12(String str) {
        l(str);
    }

    public String getStringValue13() {
        return A();
    }

    public void setStringValue13(String str) {
        m(str);
    }

    public String getStringValue14() {
        return B();
    }

    public void setStringValue14(String str) {
        n(str);
    }

    public String getStringValue15() {
        return C();
    }

    public void setStringValue15(String str) {
        // o(String) writes stringValue15, while o() reads stringValue1, so argument type, not
        // letter, picks the slot.
        o(str);
    }

    public String getStringValue16() {
        return D();
    }

    public void setStringValue16(String str) {
        p(str);
    }

    public String getStringValue17() {
        return E();
    }

    public void setStringValue17(String str) {
        q(str);
    }

    public String getStringValue18() {
        return F();
    }

    public void setStringValue18(String str) {
        r(str);
    }

    public String getStringValue19() {
        return G();
    }

    public void setStringValue19(String str) {
        s(str);
    }

    public String getStringValue20() {
        return H();
    }

    public void setStringValue20(String str) {
        t(str);
    }

    public String getStringValue21() {
        // Slot 21 reads through I(); only this record has slots 21 and 22.
        return I();
    }

    public void setStringValue21(String str) {
        // u(String) writes stringValue21, while the no-argument u() reads stringValue7.
        u(str);
    }

    public String getStringValue22() {
        return J();
    }

    public void setStringValue22(String str) {
        // v(String) writes stringValue22, while v() reads stringValue8; the getter for slot 22 is
        // J().
        v(str);
    }

    public Integer getIntegerValue3() {
        return c();
    }

    public void setIntegerValue3(Integer value) {
        // c(Integer) writes integerValue3, while c(String) writes stringValue3.
        c(value);
    }

    @Override
    public Integer a() {
        return integerValue1;
    }

    @Override
    public void a(Integer integerValue1) {
        this.integerValue1 = integerValue1;
    }

    @Override
    public Integer b() {
        return integerValue2;
    }

    @Override
    public void b(Integer integerValue2) {
        this.integerValue2 = integerValue2;
    }

    @Override
    public Integer c() {
        return integerValue3;
    }

    @Override
    public void c(Integer integerValue3) {
        this.integerValue3 = integerValue3;
    }

    @Override
    public String o() {
        return stringValue1;
    }

    @Override
    public void a(String stringValue1) {
        this.stringValue1 = stringValue1;
    }

    @Override
    public String p() {
        return stringValue2;
    }

    @Override
    public void b(String stringValue2) {
        this.stringValue2 = stringValue2;
    }

    @Override
    public String q() {
        return stringValue3;
    }

    @Override
    public void c(String stringValue3) {
        this.stringValue3 = stringValue3;
    }

    @Override
    public String r() {
        return stringValue4;
    }

    @Override
    public void d(String stringValue4) {
        this.stringValue4 = stringValue4;
    }

    @Override
    public String s() {
        return stringValue5;
    }

    @Override
    public void e(String stringValue5) {
        this.stringValue5 = stringValue5;
    }

    @Override
    public String t() {
        return stringValue6;
    }

    @Override
    public void f(String stringValue6) {
        this.stringValue6 = stringValue6;
    }

    @Override
    public String u() {
        return stringValue7;
    }

    @Override
    public void g(String stringValue7) {
        this.stringValue7 = stringValue7;
    }

    @Override
    public String v() {
        return stringValue8;
    }

    @Override
    public void h(String stringValue8) {
        this.stringValue8 = stringValue8;
    }

    @Override
    public String w() {
        return stringValue9;
    }

    @Override
    public void i(String stringValue9) {
        this.stringValue9 = stringValue9;
    }

    @Override
    public String x() {
        return stringValue10;
    }

    @Override
    public void j(String stringValue10) {
        this.stringValue10 = stringValue10;
    }

    @Override
    public String y() {
        return stringValue11;
    }

    @Override
    public void k(String stringValue11) {
        this.stringValue11 = stringValue11;
    }

    @Override
    public String z() {
        return stringValue12;
    }

    @Override
    public void l(String stringValue12) {
        this.stringValue12 = stringValue12;
    }

    @Override
    public String A() {
        return stringValue13;
    }

    @Override
    public void m(String stringValue13) {
        this.stringValue13 = stringValue13;
    }

    @Override
    public String B() {
        return stringValue14;
    }

    @Override
    public void n(String stringValue14) {
        this.stringValue14 = stringValue14;
    }

    @Override
    public String C() {
        return stringValue15;
    }

    @Override
    public void o(String stringValue15) {
        this.stringValue15 = stringValue15;
    }

    @Override
    public String D() {
        return stringValue16;
    }

    @Override
    public void p(String stringValue16) {
        this.stringValue16 = stringValue16;
    }

    @Override
    public String E() {
        return stringValue17;
    }

    @Override
    public void q(String stringValue17) {
        this.stringValue17 = stringValue17;
    }

    @Override
    public String F() {
        return stringValue18;
    }

    @Override
    public void r(String stringValue18) {
        this.stringValue18 = stringValue18;
    }

    @Override
    public String G() {
        return stringValue19;
    }

    @Override
    public void s(String stringValue19) {
        this.stringValue19 = stringValue19;
    }

    @Override
    public String H() {
        return stringValue20;
    }

    @Override
    public void t(String stringValue20) {
        this.stringValue20 = stringValue20;
    }

    @Override
    public String I() {
        return stringValue21;
    }

    @Override
    public void u(String stringValue21) {
        this.stringValue21 = stringValue21;
    }

    @Override
    public String J() {
        return stringValue22;
    }

    @Override
    public void v(String stringValue22) {
        this.stringValue22 = stringValue22;
    }

    /**
     * Wrapper types, so an unset slot reads as null rather than zero.
     */
    private Integer integerValue1;
    private Integer integerValue2;
    private Integer integerValue3;
    /**
     * Twenty-two string slots; slots 1 to 10 hold kWh and euro pairs, and 11 to 13 hold power
     * values.
     */
    private String stringValue1;
    private String stringValue2;
    private String stringValue3;
    private String stringValue4;
    private String stringValue5;
    private String stringValue6;
    private String stringValue7;
    private String stringValue8;
    private String stringValue9;
    private String stringValue10;
    private String stringValue11;
    private String stringValue12;
    private String stringValue13;
    private String stringValue14;
    private String stringValue15;
    private String stringValue16;
    private String stringValue17;
    private String stringValue18;
    private String stringValue19;
    private String stringValue20;
    private String stringValue21;
    private String stringValue22;

    /**
     * Realm model classes need a public no-argument constructor to be instantiated.
     */
    public UserProfileRecord() {
        // Managed proxies need their Realm context set up on creation.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Month, day and hour come from integer slots 1, 2 and 3 in that order.
     */
    public Integer getMonth() { return getIntegerValue1(); }
    public Integer getDay() { return getIntegerValue2(); }
    public Integer getHour() { return getIntegerValue3(); }
    /**
     * Each consumed or produced figure takes two consecutive string slots, kWh in the odd one and
     * euro in the even one: consumed uses slots 1 and 2, produced uses 3 and 4.
     */
    public String getConsumedKwh() { return getStringValue1(); }
    public String getConsumedEur() { return getStringValue2(); }
    public String getProducedKwh() { return getStringValue3(); }
    public String getProducedEur() { return getStringValue4(); }
    /**
     * Self-consumed takes slots 5 and 6, self-produced 7 and 8.
     */
    public String getSelfConsumedKwh() { return getStringValue5(); }
    public String getSelfConsumedEur() { return getStringValue6(); }
    public String getSelfProducedKwh() { return getStringValue7(); }
    public String getSelfProducedEur() { return getStringValue8(); }
    /**
     * Self-consumer consumed takes slots 9 and 10, read through w() and x().
     */
    public String getSelfConsumerConsumedKwh() { return getStringValue9(); }
    public String getSelfConsumerConsumedEur() { return getStringValue10(); }
    /**
     * Power values take one slot each: active power slot 11, self-consumer power 12, peak power
     * 13.
     */
    public String getActivePower() { return getStringValue11(); }
    public String getSelfConsumerPower() { return getStringValue12(); }
    /**
     * Slots 14 to 22 have no named getter here and are reached only through getStringValue14 to
     * getStringValue22.
     */
    public String getPeakPower() { return getStringValue13(); }
}
