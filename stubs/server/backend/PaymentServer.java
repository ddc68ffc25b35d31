package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in of the company's payment server, for tests and the start only: a SOAP endpoint on
 * 127.0.0.1 that reads the MRREQ request inside the envelope's method element and answers
 * {"MRRESP":{"STCODE":...,"STMSG":...}} from one retailer account kept in memory for one run.
 * GET /logo.png serves the retailer's logo.
 */
public class PaymentServer {
    public static final String RETAILER_MOBILE = "9000000001";
    public static final String SMS_PASSWORD = "1234";
    private static final Pattern METHOD = Pattern.compile("<soap12:Body><(\\w+)[^>]*>(.*)</\\1>", Pattern.DOTALL);
    private static final Pattern FIELD = Pattern.compile("<(\\w+)>([^<]*)</\\1>");

    private final HttpServer server;
    /** Methods that a test has the server refuse, with the message it gives. */
    private final Map<String, String> refusals = new HashMap<>();
    /** How often each method was asked for. */
    public final Map<String, Integer> calls = new java.util.concurrent.ConcurrentHashMap<>();
    public double balance = 10000;
    public double discount = 125.5;
    final String[][] states = {{"1", "Kerala"}, {"2", "Goa"}, {"3", "Punjab"}};
    final String[][] services = {{"11", "Electricity", "0"}, {"12", "Water", "0"}, {"13", "Gas", "0"},
            {"21", "Mobile Postpaid", "1"}, {"22", "Landline", "1"}, {"31", "Insurance", "2"}};
    /** Master list options: field id, field name, MID, MNAME. */
    final String[][] masters = {{"102", "Board", "1", "North Board"}, {"102", "Board", "2", "South Board"},
            {"105", "Cylinder", "5", "5 kg"}, {"105", "Cylinder", "14", "14.2 kg"}, {"105", "Cylinder", "19", "19 kg"}};

    /** Recipient rows: RID, name, mobile, bank, IFSC, account, status. */
    static final int RID = 0, RNAME = 1, RMOBILE = 2, RBANK = 3, RIFSC = 4, RACCOUNT = 5;
    final Map<String, Sender> senders = new HashMap<>();
    /** Bank rows: id, name, the bank's one IFSC or empty, 1 where accounts can be verified. */
    final String[][] banks = {{"1", "HDFC Bank", "", "1"}, {"2", "State Bank of India", "SBIN0000001", "1"}, {"3", "Axis Bank", "", "0"}};
    /** Account holders by account number, as the banks know them. */
    final Map<String, String> accountHolders = new HashMap<>();
    /** Recipients waiting for their OTP, by RID, with their sender's mobile last. */
    final Map<String, String[]> pendingRecipients = new HashMap<>();
    /** Transfers: TRNID, bank ref, sender mobile, sender name, recipient name, account, amount, date, status, mode, recipient mobile. */
    final java.util.List<String[]> transfers = new java.util.ArrayList<>();
    public static final String VERIFY_CHARGE = "3.00";
    /** The last OTP the server sent, as the sender's phone would show it. */
    public String lastOtp;
    private final java.util.Random random = new java.util.Random();
    private int nextId = 100;

    public PaymentServer(int port) throws IOException {
        Sender known = new Sender("9811111111", "Asha Verma", 501, 25000, true);
        known.recipients.add(new String[]{"R1", "Ravi Kumar", "9700000001", "HDFC Bank", "HDFC0001234", "50100012345", "1"});
        known.recipients.add(new String[]{"R2", "Meena Das", "9700000002", "State Bank of India", "SBIN0000001", "30200067890", "1"});
        senders.put(known.mobile, known);
        Sender other = new Sender("9833333333", "Karan Shah", 503, 25000, true);
        other.recipients.add(new String[]{"R3", "Ravi K", "9700000003", "HDFC Bank", "HDFC0005678", "50100012345", "1"});
        senders.put(other.mobile, other);
        senders.put("9822222222", new Sender("9822222222", "Vikram Rao", 502, 25000, false));
        for (int day = 1; day <= 3; day++) {
            java.time.LocalDate date = java.time.LocalDate.now().minusDays(day);
            String[] by = day == 2 ? new String[]{"9833333333", "Karan Shah", "Ravi K", "9700000003"} : new String[]{"9811111111", "Asha Verma", "Ravi Kumar", "9700000001"};
            transfers.add(new String[]{"T" + day, "BR" + day, by[0], by[1], by[2], "50100012345", money(500 * day),
                    date.getDayOfMonth() + "/" + date.getMonthValue() + "/" + date.getYear(), "SUCCESS", "IMPS", by[3]});
        }
        accountHolders.put("50100012345", "Ravi Kumar");
        accountHolders.put("30200067890", "Meena Das");
        accountHolders.put("12345678901", "Sunil Gupta");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        PaymentServer server = new PaymentServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Payment server stand-in at " + server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void refuse(String method, String message) {
        refusals.put(method, message);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] reply;
        if (exchange.getRequestURI().getPath().equals("/logo.png")) {
            reply = logo();
        } else {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Matcher method = METHOD.matcher(body);
            boolean found = method.find();
            String name = found ? method.group(1) : "Unknown";
            String json;
            try {
                json = new JSONObject().put("MRRESP", found ? answer(name, fields(unescape(method.group(2)))) : fail("Malformed request")).toString();
            } catch (JSONException e) {
                json = "{\"MRRESP\":{\"STCODE\":\"9\",\"STMSG\":\"Server error\"}}";
            }
            reply = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\"><soap:Body><"
                    + name + "Response xmlns=\"http://tempuri.org/\"><" + name + "Result>" + json + "</" + name + "Result></"
                    + name + "Response></soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    static String unescape(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
    }

    private static Map<String, String> fields(String xml) {
        Map<String, String> fields = new HashMap<>();
        Matcher field = FIELD.matcher(xml);
        while (field.find()) {
            fields.put(field.group(1), unescape(field.group(2)));
        }
        return fields;
    }

    private synchronized JSONObject answer(String method, Map<String, String> request) throws JSONException {
        calls.merge(method, 1, Integer::sum);
        if (!RETAILER_MOBILE.equals(request.get("MOBILENO")) || !SMS_PASSWORD.equals(request.get("SMSPWD"))) {
            return fail("Invalid retailer login");
        }
        if (refusals.containsKey(method)) {
            return fail(refusals.get(method));
        }
        JSONObject reply;
        switch (method) {
            case "UB_GetBalance":
                reply = ok("Balance fetched");
                reply.put("BALANCE", money(balance)).put("DISCOUNT", money(discount));
                break;
            case "UB_GetStateList":
                JSONArray stateRows = new JSONArray();
                for (String[] state : states) {
                    stateRows.put(new JSONObject().put("STID", Integer.parseInt(state[0])).put("STNM", state[1]));
                }
                reply = ok(stateRows);
                break;
            case "UB_GetLogo":
                reply = ok(new JSONObject().put("LOGO", baseUrl() + "logo.png"));
                break;
            case "UB_GetServiceList":
                JSONArray serviceRows = new JSONArray();
                for (String[] service : services) {
                    if (service[2].equals(request.get("TAB"))) {
                        serviceRows.put(new JSONObject().put("SERID", service[0]).put("SERNAME", service[1]));
                    }
                }
                reply = ok(serviceRows);
                reply.put("MSG", serviceRows.length() + " services available");
                break;
            case "NPP_GetBankList":
                JSONArray bankRows = new JSONArray();
                for (String[] bank : banks) {
                    bankRows.put(new JSONObject().put("BANKID", Integer.parseInt(bank[0])).put("BANKNAME", bank[1]).put("IFSC", bank[2]).put("ACCVER", Integer.parseInt(bank[3])));
                }
                reply = ok(bankRows);
                break;
            case "NPP_VerifyAccount":
                String holder = accountHolders.get(request.get("AN"));
                if (holder == null) {
                    return fail("Account not found at the bank");
                }
                balance -= Double.parseDouble(VERIFY_CHARGE);
                reply = ok("Account verified").put("RNM", holder).put("BALANCE", money(balance));
                break;
            case "NPP_AddRecipient":
                Sender owner = senders.get(request.get("CM"));
                if (owner == null || !owner.verified) {
                    return fail("Unknown sender");
                }
                String rid = "R" + nextId++;
                pendingRecipients.put(rid, new String[]{rid, request.get("RNM"), request.get("RMNO"), bankName(request.get("BANKID")),
                        request.get("IFSC"), request.get("AN"), "1", owner.mobile});
                owner.otp = newOtp();
                reply = ok("OTP sent to the sender").put("RID", rid);
                break;
            case "NPP_ResendRecipientOTP":
                String[] waiting = pendingRecipients.get(request.get("RID"));
                if (waiting == null) {
                    return fail("No recipient waits for an OTP");
                }
                senders.get(waiting[7]).otp = newOtp();
                reply = ok("OTP sent again");
                break;
            case "NPP_ConfirmRecipient":
                String[] pending = pendingRecipients.get(request.get("RID"));
                if (pending == null || !request.get("OTP").equals(senders.get(pending[7]).otp)) {
                    return fail("Invalid OTP");
                }
                pendingRecipients.remove(pending[0]);
                senders.get(pending[7]).recipients.add(java.util.Arrays.copyOf(pending, 7));
                reply = ok("Recipient added");
                break;
            case "DMR_SearchBeneficiary":
                JSONArray found = new JSONArray();
                for (Sender each : senders.values()) {
                    for (String[] recipient : each.recipients) {
                        if (recipient[RACCOUNT].equals(request.get("AN"))) {
                            found.put(new JSONObject().put("BANKNAME", recipient[RBANK]).put("RMNO", recipient[RMOBILE])
                                    .put("ACNO", recipient[RACCOUNT]).put("RNM", recipient[RNAME]).put("IFSC", recipient[RIFSC]));
                        }
                    }
                }
                return found.length() == 0 ? fail("No beneficiary found") : ok(oneOrMany(found));
            case "NPP_SenderDetails":
                Sender sender = senders.get(request.get("CM"));
                if (sender == null) {
                    return fail("Sender not registered. Kindly register the sender").put("STCODE", "2");
                }
                if (!sender.verified) {
                    return fail("Sender not verified. Kindly verify with the OTP").put("STCODE", "3");
                }
                JSONArray recipientRows = new JSONArray();
                for (String[] recipient : sender.recipients) {
                    recipientRows.put(new JSONObject().put("RNO", String.valueOf(recipientRows.length() + 1)).put("RID", recipient[RID])
                            .put("RNM", recipient[RNAME]).put("RMNO", recipient[RMOBILE]).put("RBNM", recipient[RBANK])
                            .put("RIFSC", recipient[RIFSC]).put("RACNO", recipient[RACCOUNT]).put("ASTATUS", 1));
                }
                reply = ok(new JSONObject().put("CNO", sender.customerNo).put("CMNO", sender.mobile).put("CNM", sender.name)
                        .put("LIMIT", money(sender.limit)).put("RVC", VERIFY_CHARGE).put("IMPS", 1).put("NEFT", 1).put("LOCATION", 0)
                        .put("RECP", oneOrMany(recipientRows)));
                break;
            case "NPP_ResendCOTP":
            case "NTD_ResendCOTP":
                Sender toVerify = senders.get(request.get("CM"));
                if (toVerify == null) {
                    return fail("Sender not registered");
                }
                toVerify.otp = newOtp();
                reply = ok("OTP sent to " + toVerify.mobile);
                break;
            case "NPP_VerifyCustomer":
                Sender verifying = senders.get(request.get("CM"));
                if (verifying == null || !request.get("OTP").equals(verifying.otp)) {
                    return fail("Invalid OTP");
                }
                verifying.verified = true;
                reply = ok("Sender verified");
                break;
            case "NPP_GetCharge":
                double chargeAmount = Double.parseDouble(request.get("AMT"));
                if (chargeAmount <= 0) {
                    return fail("Invalid amount");
                }
                reply = ok(money(charge(chargeAmount, request.get("MODE"))));
                break;
            case "NPP_SendMoney":
                return sendMoney(request);
            case "NPP_TransactionReport":
                return report(request);
            case "UB_GetServiceFields":
                JSONArray fieldRows = new JSONArray();
                boolean electricity = "11".equals(request.get("SERID")), gas = "13".equals(request.get("SERID"));
                fieldRows.put(field("101", "Consumer Number", "Text", 12, 1));
                if (electricity) {
                    fieldRows.put(field("102", "Board", "Master", 0, 1)).put(field("103", "Customer Name", "Text", 40, 0));
                } else if (gas) {
                    fieldRows.put(field("102", "Board", "Master", 0, 1)).put(field("105", "Cylinder", "Choice", 0, 1));
                }
                // Where the bill is verified first, the verification fills the amount.
                fieldRows.put(field("104", "Amount", "Numeric", 8, electricity || gas ? 0 : 1).put("ISAF", 1));
                reply = ok(fieldRows).put("ISVBE", electricity || gas ? 1 : 0);
                break;
            case "UB_GetMasterList":
                JSONArray options = new JSONArray();
                for (String[] option : masters) {
                    if (option[0].equals(request.get("FLDID"))) {
                        options.put(new JSONObject().put("MID", option[2]).put("MNAME", option[3]));
                    }
                }
                reply = ok(options);
                break;
            case "UB_VerifyBill":
                Map<String, String> bill = billFields(request.get("FIELDS"));
                if (!"123456789".equals(bill.get("Consumer Number"))) {
                    return fail("Consumer not found");
                }
                for (String name : bill.keySet()) {
                    boolean listed = false, valid = false;
                    for (String[] option : masters) {
                        listed |= option[1].equals(name);
                        valid |= option[1].equals(name) && option[2].equals(bill.get(name));
                    }
                    if (listed && !valid) {
                        return fail("Invalid " + name);
                    }
                }
                reply = ok(new JSONObject().put("Customer-Name", "Anil Mehta").put("Due-Amount", "750.00")).put("BAMT", "750.00");
                break;
            case "UB_BillPayment":
                String amountText = billFields(request.get("FIELDS")).get("Amount");
                double billAmount = amountText == null || amountText.isEmpty() ? 0 : Double.parseDouble(amountText);
                if (billAmount <= 0) {
                    return fail("Invalid amount");
                }
                if (billAmount > balance) {
                    return fail("Insufficient balance");
                }
                balance -= billAmount;
                reply = ok("Bill paid. Ref UB" + nextId++).put("BALANCE", money(balance));
                break;
            default:
                return fail("Unknown method " + method);
        }
        return reply;
    }

    static double charge(double amount, String mode) {
        return "1".equals(mode) ? Math.max(10, amount / 100) : 5;
    }

    private JSONObject sendMoney(Map<String, String> request) throws JSONException {
        Sender sender = senders.get(request.get("CM"));
        String[] recipient = null;
        for (String[] each : sender == null ? new java.util.ArrayList<String[]>() : sender.recipients) {
            if (each[RID].equals(request.get("RID"))) {
                recipient = each;
            }
        }
        double amount = Double.parseDouble(request.get("AMT"));
        double charge = charge(amount, request.get("MODE"));
        if (recipient == null || !sender.verified) {
            return fail("Unknown sender or recipient");
        }
        if (!SMS_PASSWORD.equals(request.get("PIN"))) {
            return fail("Invalid PIN");
        }
        if (amount > sender.limit) {
            return fail("Amount exceeds the sender's limit");
        }
        if (amount + charge > balance) {
            return fail("Insufficient balance");
        }
        balance -= amount + charge;
        discount += charge / 5;
        sender.limit -= amount;
        String trnId = "T" + nextId++;
        java.time.LocalDate today = java.time.LocalDate.now();
        transfers.add(new String[]{trnId, "BR" + trnId.substring(1), sender.mobile, sender.name, recipient[RNAME], recipient[RACCOUNT],
                money(amount), today.getDayOfMonth() + "/" + today.getMonthValue() + "/" + today.getYear(), "SUCCESS",
                "1".equals(request.get("MODE")) ? "IMPS" : "NEFT", recipient[RMOBILE]});
        return ok("Transfer successful. Trn ID " + trnId).put("BALANCE", money(balance)).put("DISCOUNT", money(discount))
                .put("OS", "0.00").put("LIMIT", money(sender.limit));
    }

    private JSONObject report(Map<String, String> request) throws JSONException {
        java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern("d/M/yyyy");
        java.time.LocalDate from = java.time.LocalDate.parse(request.get("FD"), format);
        java.time.LocalDate to = java.time.LocalDate.parse(request.get("TD"), format);
        JSONArray rows = new JSONArray();
        for (String[] t : transfers) {
            java.time.LocalDate date = java.time.LocalDate.parse(t[7], format);
            if (!date.isBefore(from) && !date.isAfter(to) && matches(request.get("CM"), t[2]) && matches(request.get("RM"), t[10])
                    && matches(request.get("TRNID"), t[0])) {
                rows.put(new JSONObject().put("TRNID", t[0]).put("BANKREFNO", t[1]).put("SMOBILE", t[2]).put("SNAME", t[3])
                        .put("RNAME", t[4]).put("ACNO", t[5]).put("AMOUNT", t[6]).put("TRNDATE", t[7]).put("STATUS", t[8]).put("MODE", t[9]));
            }
        }
        return rows.length() == 0 ? fail("No transaction found") : ok(oneOrMany(rows));
    }

    private static JSONObject field(String id, String name, String type, int maxLength, int mandatory) throws JSONException {
        return new JSONObject().put("FLDID", id).put("FLDNAME", name).put("FLDTYPE", type).put("MAXLEN", maxLength)
                .put("ISPF", 1).put("ISAF", 0).put("ISMND", mandatory);
    }

    /** The "name|value$name|value" fields of a bill request. */
    private static Map<String, String> billFields(String fields) {
        Map<String, String> values = new HashMap<>();
        for (String pair : fields.split("\\$")) {
            String[] nameValue = pair.split("\\|", 2);
            values.put(nameValue[0], nameValue.length > 1 ? nameValue[1] : "");
        }
        return values;
    }

    /** An empty filter matches every value. */
    private static boolean matches(String filter, String value) {
        return filter == null || filter.isEmpty() || filter.equals(value);
    }

    /** One row goes out as an object, several as an array. */
    static Object oneOrMany(JSONArray rows) throws JSONException {
        return rows.length() == 1 ? rows.get(0) : rows;
    }

    private String newOtp() {
        lastOtp = String.valueOf(100000 + random.nextInt(900000));
        return lastOtp;
    }

    private String bankName(String bankId) {
        for (String[] bank : banks) {
            if (bank[0].equals(bankId)) {
                return bank[1];
            }
        }
        return "";
    }

    static String money(double amount) {
        return String.format(java.util.Locale.ROOT, "%.2f", amount);
    }

    /** The MRRESP of an accepted request. */
    static JSONObject ok(Object message) throws JSONException {
        return new JSONObject().put("STCODE", "0").put("STMSG", message);
    }

    static JSONObject fail(String message) throws JSONException {
        return new JSONObject().put("STCODE", "1").put("STMSG", message);
    }

    private static byte[] logo() throws IOException {
        BufferedImage image = new BufferedImage(100, 34, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(245, 124, 0));
        graphics.fillRect(0, 0, 100, 34);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
