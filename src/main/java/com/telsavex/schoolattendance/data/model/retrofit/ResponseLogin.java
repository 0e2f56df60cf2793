/*
 * Holds a login or renewal reply as a nested Data object made of plain strings with getters only.
 * ResponseRenewToken reuses Data for its own payload.
 */
package com.telsavex.schoolattendance.data.model.retrofit;

/**
 * Reply to a login. data is null when the username or password is wrong.
 */
public class ResponseLogin {
    /**
     * Check for null before reading any session field.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * The session handed out by login and by a token renewal (which fills only Token and
     * TokenTimeOut). TokenTimeOut is shaped yyyy-MM-ddTHH:mm:ss.
     */
    public static class Data {
        private String Token;
        /**
         * Kept as unparsed text, so any expiry check has to parse it first.
         */
        private String TokenTimeOut;
        private String DisplayName;
        private String RoleId;
        private String Username;
        private String RoleName;
        /**
         * Also a string, like RoleId: nothing in Data is converted to a number.
         */
        private String SchoolYear;

        public String getToken() {
            return Token;
        }

        public String getTokenTimeOut() {
            return TokenTimeOut;
        }

        public String getDisplayName() {
            return DisplayName;
        }

        public String getRoleId() {
            return RoleId;
        }

        public String getUsername() {
            return Username;
        }

        public String getRoleName() {
            return RoleName;
        }

        public String getSchoolYear() {
            return SchoolYear;
        }
    }
}
