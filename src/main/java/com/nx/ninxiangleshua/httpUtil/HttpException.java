/*
 * Maps an exception thrown while making or reading a request to one numeric code from Error and a
 * user-facing message from the app's string resources. Callbacks call fromThrowable and pass its
 * errorMessage to HttpCallback.handleError. getMessage is overridden so the mapped text, not the
 * cause's own text, is what callers see. Most branches read string resources, so the application
 * context must be available.
 */
package com.nx.ninxiangleshua.httpUtil;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.nx.ninxiangleshua.R;
import com.nx.ninxiangleshua.app.MvpApplication;
import com.nx.ninxiangleshua.util.LogUtil;

import java.io.NotSerializableException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

/**
 * 异常处理类
 */
public class HttpException extends Exception {
    
    /**
     * Starts as the cause's message and is overwritten by fromThrowable.
     */
    public String errorMessage;
    
    /**
     * One of the Error constants.
     */
    public int errorCode;
    
    /**
     * Checks run in order and the first match wins. UnknownHostException gives CONNECTEXCEPTION
     * (1001) with the network message, SSLHandshakeException gives 1003 with the certificate
     * message, and JsonSyntaxException gives 1005 with the JSON parsing message.
     */
    public static HttpException fromThrowable(Throwable e) {
        // Socket, timeout, connect and unknown-host failures all share code 1001 and the same
        // network message.
        if (e instanceof SocketException) {
            HttpException ex = new HttpException(e, Error.CONNECTEXCEPTION);
            ex.errorMessage = MvpApplication.getContext().getResources().getString(R.string.http_network_exception_please_check_the_network_or_retry_later);
            return ex;
        } else if (e instanceof SocketTimeoutException) {
            HttpException ex = new HttpException(e, Error.CONNECTEXCEPTION);
            ex.errorMessage = MvpApplication.getContext().getResources().getString(R.string.http_network_exception_please_check_the_network_or_retry_later);
            return ex;
        } else if (e instanceof ConnectException) {
            HttpException ex = new HttpException(e, Error.CONNECTEXCEPTION);
            ex.errorMessage = MvpApplication.getContext().getResources().getString(R.string.http_network_exception_please_check_the_network_or_retry_later);
            return ex;
        } else if (e instanceof ConnectTimeoutException) {
            HttpException ex = new HttpException(e, Error.CONNECTEXCEPTION);
            ex.errorMessage = MvpApplication.getContext().getResources().getString(R.string.http_network_exception_please_check_the_network_or_retry_later);
            return ex;
        } else if (e instanceof UnknownHostException) {
            HttpException ex = new HttpException(e, Error.CONNECTEXCEPTION);
            ex.errorMessage = MvpApplication.getContext().getResources().getString(R.string.http_network_exception_please_check_the_network_or_retry_later);
            return ex;
        } else if (e instanceof NullPointerException) {
            HttpException ex = new HttpException(e, Error.NULLPOINTEREXCEPTION);
            ex.errorMessage = MvpApplication.getContext().getResources().getString(R.string.null_pointer_exception);
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            HttpException ex = new HttpException(e, Error.SSLHANDSHAKEEXCEPTION);
            ex.errorMessage = MvpApplication.getContext().getResources().getString(R.string.there_is_an_exception_in_the_security_certificate);
            return ex;
        } else if (e instanceof ClassCastException) {
            HttpException ex = new HttpException(e, Error.CLASSCASTEXCEPTION);
            ex.errorMessage = MvpApplication.getContext().getResources().getString(R.string.a_type_conversion_error_occurs);
            return ex;
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof JsonSyntaxException || e instanceof JsonSerializer || e instanceof NotSerializableException || e instanceof ParseException) {
            HttpException ex = new HttpException(e, Error.JSONPARSEEXCEPTION);
            ex.errorMessage = MvpApplication.getContext().getResources().getString(R.string.an_error_occurred_while_parsing_the_json);
            return ex;
        } else if (e instanceof IllegalStateException) {
            HttpException ex = new HttpException(e, Error.ILLEGALSTATEEXCEPTIONN);
            ex.errorMessage = e.getMessage();
            return ex;
        } else {
            // Anything unmatched is logged with its toString and reported as 1000 with the generic
            // unknown-error text.
            LogUtil.e("异常==>" + e.toString());
            HttpException ex = new HttpException(e, Error.UNKNOWNERROR);
            ex.errorMessage = MvpApplication.getContext().getResources().getString(R.string.unknown_error);
            return ex;
        }
    }
    
    /**
     * 构造
     */
    public HttpException(Throwable throwable, int errorCode) {
        // The cause is kept for stack traces while the visible message is replaced.
        super(throwable);
        this.errorCode = errorCode;
        this.errorMessage = throwable.getMessage();
    }
    
    /**
     * 异常的信息
     */
    @Override
    public String getMessage() {
        return errorMessage;
    }
    
    
    //定义错误对应的code
    public class Error {
        /**
         * 未知错误
         */
        public static final int UNKNOWNERROR = 1000;
        /**
         * 解析错误
         */
        public static final int JSONPARSEEXCEPTION = 1005;
        /**
         * 网络错误
         */
        public static final int CONNECTEXCEPTION = 1001;
        /**
         * 空指针
         */
        public static final int NULLPOINTEREXCEPTION = 1002;
        /**
         * HTTP连接域名可信度验证失败
         */
        public static final int SSLHANDSHAKEEXCEPTION = 1003;
        /**
         * java中数据类型转换错误
         */
        public static final int CLASSCASTEXCEPTION = 1004;
        /**
         * 不合法的状态异常
         */
        public static final int ILLEGALSTATEEXCEPTIONN = 1006;
    }
}
