package alvelia;

/**
 * ユーザ情報
 */
public class UserInfo {
}
