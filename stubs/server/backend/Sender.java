package backend;

import java.util.ArrayList;
import java.util.List;

/** A money transfer sender of the payment server stand-in, with its recipients. */
class Sender {
    final String mobile;
    final String name;
    final int customerNo;
    double limit;
    boolean verified;
    String otp;
    final List<String[]> recipients = new ArrayList<>();

    Sender(String mobile, String name, int customerNo, double limit, boolean verified) {
        this.mobile = mobile;
        this.name = name;
        this.customerNo = customerNo;
        this.limit = limit;
        this.verified = verified;
    }
}
